/*
 * Holds two extension schemas: a lite one that is always constructed and a full one loaded by
 * reflection once, at class initialization. requireSchema returns the full schema or throws when
 * it could not be loaded.
 */
package exam.support;

import java.lang.reflect.Constructor;

public final class SchemaLoader {
    public static final ExtensionSchema<?> emptySchema = new ExtensionSchemaLite();
    /**
     * Static initializers run in textual order, so this loads after emptySchema and holds null if
     * reflection failed.
     */
    public static final ExtensionSchema<?> fullSchema = loadFullSchema();

    public static ExtensionSchema<?> requireSchema() {
        ExtensionSchema<?> loadedSchema = fullSchema;
        if (loadedSchema != null) {
            return loadedSchema;
        }
        throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
    }

    // Returns null when the full protobuf runtime is not on the classpath.
    public static ExtensionSchema<?> loadFullSchema() {
        try {
            Class<?> schemaClass = Class.forName("androidx.datastore.preferences.protobuf.ExtensionSchemaFull");
            Constructor<?> constructor = schemaClass.getDeclaredConstructor();
            return (ExtensionSchema<?>) constructor.newInstance();
        } catch (Exception ignore) {
            return null;
        }
    }

    public static ExtensionSchema<?> getEmptySchema() {
        return emptySchema;
    }
}
