/*
 * Wraps a Java class as a ClassType; two wrappers are equal only when they hold the very same
 * Class object, and their hash and text come from that class.
 */
package exam.support;

/**
 * A {@link ClassType} for a Java class.
 */
public final class ClassTypeImpl implements ClassType {
    public final Class<?> jClass;

    public ClassTypeImpl(Class<?> jClass) {
        this.jClass = jClass;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ClassTypeImpl && jClass == ((ClassTypeImpl) other).jClass;
    }

    @Override
    public int hashCode() {
        return jClass.hashCode();
    }

    @Override
    public String toString() {
        return jClass.toString();
    }
}
