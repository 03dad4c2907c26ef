/*
 * Parses application/x-www-form-urlencoded text into a target object. parseReader reads one
 * character at a time, splitting pairs at '&' and names from values at '=', URI-decodes both
 * parts, and routes each pair. A pair goes to a declared field of the same name, handled as an
 * array, a collection or a single value, or else, when the target is a Map, into a list of strings
 * under that name. Array elements are gathered in an ArrayValueCollector and written into their
 * fields only after the whole input is read. parseString wraps parseReader for strings, and
 * convertValue turns one decoded string into the resolved field type.
 */
package exam.support;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Deserialize form encoded data from a mime-type of application/x-www-form-urlencoded.
 */
public class FormDecoder implements ObjectParser {

    public static final String FORM_CONTENT_TYPE =
        new HttpMediaType("application/x-www-form-urlencoded")
            .setCharset(CharsetConstants.DEFAULT_CHARSET)
            .build();

    public static void parseString(String string, Object object) {
        // Null input leaves the object unchanged.
        if (string == null) {
            return;
        }
        try {
            parseReader(new StringReader(string), object);
        } catch (final IOException e) {
            // The IOException is rethrown unchecked, so callers of parseString need not declare
            // it.
            throw ExceptionUtils.propagate(e);
        }
    }

    public static void parseReader(Reader reader, Object instance) throws IOException {
        final Class<?> cls = instance.getClass();
        final ClassFields classFields = ClassFields.of(cls);
        // The target class is the only context used to resolve generic field types.
        final List<Type> typeList = Arrays.asList(cls);

        final ParamStore postParams;
        // For a ParamStore target, new lists are stored through its set method instead of Map.put.
        if (ParamStore.class.isAssignableFrom(cls)) {
            postParams = (ParamStore) instance;
        } else {
            postParams = null;
        }

        final Map<String, List<String>> stringListMap;
        if (Map.class.isAssignableFrom(cls)) {
            stringListMap = (Map<String, List<String>>) instance;
        } else {
            stringListMap = null;
        }
        final ArrayValueCollector typeConverter = new ArrayValueCollector(instance);

        StringWriter nameBuffer = new StringWriter();
        StringWriter valueBuffer = new StringWriter();
        int next;
        boolean readName = true;

        do {
            next = reader.read();
            // End of input flushes the last pair as well, so "x=1&y=2" yields two pairs without a
            // trailing '&'.
            if (next == '&' || next == -1) {
                String name = UriEscaping.decodeUri(nameBuffer.toString());

                // Empty names, as in "&&" or "=v", are skipped together with their values.
                if (name.length() != 0) {
                    String value = UriEscaping.decodeUri(valueBuffer.toString());
                    final FieldInfo field0 = classFields.getFieldInfo(name);
                    if (field0 != null) {
                        final Type fieldType = TypeHelper.resolveType(typeList, field0.getGenericType());
                        if (TypeInfo.isArray(fieldType)) {
                            final Class<?> component =
                                TypeInfo.getRawClass(
                                    typeList,
                                    TypeInfo.getArrayComponentType(fieldType));
                            typeConverter.put(
                                field0.getField(),
                                component,
                                convertValue(component, typeList, value));
                        } else if (TypeInfo
                            .isAssignable(
                                TypeInfo.getRawClass(typeList, fieldType),
                                Iterable.class)) {
                            // An existing collection is appended to, and a null one is first
                            // created from the field type and stored. This lets a repeated name
                            // such as "t=1&t=2" collect both values.
                            Collection<Object> col =
                                (Collection<Object>) field0.getValue(instance);
                            if (col == null) {
                                col = TypeHelper.newCollectionInstance(fieldType);
                                field0.setValue(instance, col);
                            }

                            final Type type =
                                fieldType == Object.class ? null : TypeInfo.getIterableParameter(fieldType);
                            col.add(convertValue(type, typeList, value));
                        } else {
                            // Single-valued fields are overwritten, so for a repeated name the
                            // last value wins.
                            field0.setValue(
                                instance,
                                convertValue(fieldType, typeList, value));
                        }
                    } else if (stringListMap != null) {
                        // Existing map entries must be ArrayList instances for this cast to
                        // succeed.
                        ArrayList<String> list = (ArrayList<String>) stringListMap.get(name);
                        if (list == null) {
                            list = new ArrayList<>();
                            if (postParams != null) {
                                postParams.set(name, list);
                            } else {
                                stringListMap.put(name, list);
                            }
                        }
                        list.add(value);
                    }
                }
                // Fresh buffers and name mode keep one pair's text from carrying into the next.
                nameBuffer = new StringWriter();
                valueBuffer = new StringWriter();
                readName = true;
            } else if (next == '=') {
                readName = false;
            } else if (readName) {
                nameBuffer.write(next);
            } else {
                valueBuffer.write(next);
            }
        } while (next != -1);
        // Array fields are assigned only now, once all their elements are known.
        typeConverter.applyAll();
    }

    public static Object convertValue(Type javaType, List<Type> context, String value) {
        // Resolves the type against the context class before TypeHelper.parsePrimitiveValue parses
        // the string.
        return TypeHelper.parsePrimitiveValue(TypeHelper.resolveType(context, javaType), value);
    }
}
