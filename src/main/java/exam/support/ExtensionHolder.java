/*
 * Empty abstract generic base, typed by a MessageLite container and a value type.
 */
package exam.support;

public abstract class ExtensionHolder<ContainingType extends MessageLite, Type> {}
