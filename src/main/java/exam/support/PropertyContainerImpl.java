package exam.support;

/**
 * A {@link PropertyContainer} given by its Java class and name.
 */
public final class PropertyContainerImpl implements PropertyContainer {
    public final Class<?> jClass;
    public final String name;

    public PropertyContainerImpl(Class<?> jClass, String name) {
        this.jClass = jClass;
        this.name = name;
    }
}
