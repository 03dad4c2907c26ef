package exam.support;

/**
 * A message or a builder of one.
 */
public interface LiteMessageOrBuilder {
    /** The message of this type with every field at its default. */
    LiteMessage getDefaultInstanceForType();
}
