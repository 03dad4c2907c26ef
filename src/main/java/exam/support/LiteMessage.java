package exam.support;

/**
 * A message of the lite runtime.
 */
public interface LiteMessage extends LiteMessageOrBuilder {
    /** Parses messages of this type. */
    Parser getParserForType();

    /** The number of bytes of the serialized form. */
    int getSerializedSize();

    /** The serialized form. */
    Element toByteString();

    /** Parses messages of one type. */
    interface Parser {
        LiteMessage parseFrom(Element data, MessageRegistry extensions) throws InvalidMessageException;
    }
}
