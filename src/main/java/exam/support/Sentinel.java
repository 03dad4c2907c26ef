package exam.support;

import java.util.concurrent.Executor;

/**
 * The executor that task status listeners hand their results on with.
 */
public interface Sentinel extends Executor {
}
