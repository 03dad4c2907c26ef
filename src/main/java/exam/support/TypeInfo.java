package exam.support;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.List;

/**
 * Questions about reflected types.
 */
public final class TypeInfo {
    private TypeInfo() {
    }

    public static boolean isArray(Type type) {
        return type instanceof GenericArrayType || (type instanceof Class && ((Class<?>) type).isArray());
    }

    public static Type getArrayComponentType(Type array) {
        return array instanceof GenericArrayType
                ? ((GenericArrayType) array).getGenericComponentType() : ((Class<?>) array).getComponentType();
    }

    /** The class of {@code type}, with type variables resolved against {@code context}; Object if unknown. */
    public static Class<?> getRawClass(List<Type> context, Type type) {
        Type resolved = TypeHelper.resolveType(context, type);
        if (resolved instanceof Class) {
            return (Class<?>) resolved;
        }
        if (resolved instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) resolved).getRawType();
        }
        if (resolved instanceof GenericArrayType) {
            Class<?> component = getRawClass(context, ((GenericArrayType) resolved).getGenericComponentType());
            return java.lang.reflect.Array.newInstance(component, 0).getClass();
        }
        if (resolved instanceof WildcardType) {
            return getRawClass(context, ((WildcardType) resolved).getUpperBounds()[0]);
        }
        return Object.class;
    }

    /** True when {@code to} can hold values of class {@code from}. */
    public static boolean isAssignable(Class<?> from, Class<?> to) {
        return to.isAssignableFrom(from);
    }

    /** The element type of an Iterable type, or null when it is not given. */
    public static Type getIterableParameter(Type iterableType) {
        if (iterableType instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) iterableType).getActualTypeArguments();
            if (args.length == 1 && !(args[0] instanceof TypeVariable)) {
                return args[0];
            }
        }
        return null;
    }
}
