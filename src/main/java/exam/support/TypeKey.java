package exam.support;

/**
 * Key of a serializer: a class or a generic type, and whether it is the typed (polymorphic) form.
 */
public final class TypeKey {
    public final Object type;
    public final boolean typed;

    public TypeKey(Class<?> type, boolean typed) {
        this.type = type;
        this.typed = typed;
    }

    public TypeKey(GenericType type, boolean typed) {
        this.type = type;
        this.typed = typed;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TypeKey)) {
            return false;
        }
        TypeKey key = (TypeKey) other;
        return typed == key.typed && type.equals(key.type);
    }

    @Override
    public int hashCode() {
        return typed ? type.hashCode() - 1 : type.hashCode();
    }

    @Override
    public String toString() {
        return "{" + type + (typed ? ", typed}" : ", untyped}");
    }
}
