/*
 * Gives methods from different classes that share a name and parameter list the same key, for use
 * in hashed maps and sets.
 */
package exam.support;

import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Identifies a method by its name and parameter types, whatever class declares it.
 */
public final class MethodKey {
    public final String name;
    public final Class<?>[] parameterTypes;

    public MethodKey(Method method) {
        this.name = method.getName();
        // The return type is not part of the key, so methods that differ only in return type are
        // equal.
        this.parameterTypes = method.getParameterTypes();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) o;
        return name.equals(other.name) && Arrays.equals(parameterTypes, other.parameterTypes);
    }

    @Override
    public int hashCode() {
        // Agrees with equals, since both use the name and the parameter types element by element.
        return 31 * name.hashCode() + Arrays.hashCode(parameterTypes);
    }
}
