package exam.support;

/**
 * The extension schema of the lite runtime.
 */
public final class ExtensionSchemaLite extends ExtensionSchema<Object> {
}
