package exam.support;

import java.lang.reflect.Method;

/**
 * Handles calls of one method.
 */
public interface MethodHandler {
    Method method();
}
