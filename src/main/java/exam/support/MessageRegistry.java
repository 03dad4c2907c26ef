package exam.support;

/**
 * The extensions known when messages are parsed.
 */
public class MessageRegistry {
    private static final MessageRegistry EMPTY = new MessageRegistry();

    /** The registry that knows no extension. */
    public static MessageRegistry getEmptyRegistry() {
        return EMPTY;
    }
}
