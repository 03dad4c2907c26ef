/*
 * Reflection helpers for binding text to typed fields. resolveType maps a type variable to the
 * argument that a context class passes to its generic superclass. newCollectionInstance finds the
 * raw class through TypeInfo.getRawClass, which itself calls resolveType. parsePrimitiveValue
 * converts one string into a scalar or enum value.
 */
package exam.support;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Resolves field types and turns strings into values of them.
 */
public final class TypeHelper {
    private TypeHelper() {
    }

    /**
     * Resolves a type variable declared by one of the classes in {@code context} (looking at their
     * generic superclasses); other types are returned as they are.
     */
    public static Type resolveType(List<Type> context, Type type) {
        // Classes, parameterized types and wildcards pass through unchanged.
        if (!(type instanceof TypeVariable)) {
            return type;
        }
        TypeVariable<?> variable = (TypeVariable<?>) type;
        for (Type owner : context) {
            // Walks each context class up its superclass chain; a context entry that is not a
            // Class starts with c null and is skipped.
            for (Class<?> c = owner instanceof Class ? (Class<?>) owner : null; c != null; c = c.getSuperclass()) {
                Type superType = c.getGenericSuperclass();
                if (superType instanceof ParameterizedType) {
                    ParameterizedType p = (ParameterizedType) superType;
                    TypeVariable<?>[] vars = ((Class<?>) p.getRawType()).getTypeParameters();
                    for (int i = 0; i < vars.length; i++) {
                        // Example: for IntBox extends Box<Integer>, Box's parameter T sits at
                        // index 0, so resolving T returns Integer.
                        if (vars[i].equals(variable)) {
                            return p.getActualTypeArguments()[i];
                        }
                    }
                }
            }
        }
        // A variable that no context class binds falls back to Object.
        return Object.class;
    }

    /** A new, empty collection fitting the declared type: a list, unless a set is asked for. */
    public static Collection<Object> newCollectionInstance(Type type) {
        // An empty context means any type variable here resolves to Object, which then becomes an
        // ArrayList.
        Class<?> cls = TypeInfo.getRawClass(new ArrayList<Type>(), type);
        // Types that cannot be instantiated get a default: a SortedSet gives a TreeSet, any other
        // Set a HashSet, and everything else an ArrayList.
        if (cls.isInterface() || java.lang.reflect.Modifier.isAbstract(cls.getModifiers())) {
            if (java.util.SortedSet.class.isAssignableFrom(cls)) {
                return new TreeSet<>();
            }
            return Set.class.isAssignableFrom(cls) ? new HashSet<>() : new ArrayList<>();
        }
        // A concrete class needs a no-argument constructor; a missing or failing one is rethrown
        // as IllegalArgumentException with the cause.
        try {
            @SuppressWarnings("unchecked")
            Collection<Object> c = (Collection<Object>) cls.getDeclaredConstructor().newInstance();
            return c;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create a " + cls.getName(), e);
        }
    }

    /**
     * Parses {@code value} as the given primitive, wrapper, number, character, String or enum type;
     * a null or Object type gives the string itself, and a null value gives null.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object parsePrimitiveValue(Type type, String value) {
        Class<?> cls = type instanceof Class ? (Class<?>) type : null;
        // Null checks come first, so a null value gives null even for primitive types.
        if (value == null || type == null || cls == Object.class || cls == String.class) {
            return value;
        }
        // Parameterized and other non-Class types are rejected.
        if (cls == null) {
            throw new IllegalArgumentException("expected primitive class, but got: " + type);
        }
        if (cls == Character.class || cls == char.class) {
            // Exactly one character is required, so "" and "ab" both throw.
            if (value.length() != 1) {
                throw new IllegalArgumentException("expected type Character/char but got " + cls);
            }
            return value.charAt(0);
        }
        if (cls == Boolean.class || cls == boolean.class) {
            // Any text other than "true" in any case gives false rather than an error.
            return Boolean.valueOf(value);
        }
        if (cls == Byte.class || cls == byte.class) {
            // Parse errors propagate as NumberFormatException; for example, "300" fails for byte
            // because it is out of range.
            return Byte.valueOf(value);
        }
        if (cls == Short.class || cls == short.class) {
            return Short.valueOf(value);
        }
        if (cls == Integer.class || cls == int.class) {
            return Integer.valueOf(value);
        }
        if (cls == Long.class || cls == long.class) {
            return Long.valueOf(value);
        }
        if (cls == Float.class || cls == float.class) {
            return Float.valueOf(value);
        }
        if (cls == Double.class || cls == double.class) {
            return Double.valueOf(value);
        }
        if (cls == BigInteger.class) {
            return new BigInteger(value);
        }
        if (cls == BigDecimal.class) {
            return new BigDecimal(value);
        }
        if (cls.isEnum()) {
            // Matches the constant's name exactly and is case-sensitive; an unknown name throws
            // IllegalArgumentException.
            return Enum.valueOf((Class<? extends Enum>) cls, value);
        }
        throw new IllegalArgumentException("expected primitive class, but got: " + cls);
    }
}
