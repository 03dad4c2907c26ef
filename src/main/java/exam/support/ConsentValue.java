package exam.support;

/**
 * A consent state and the one-character key it is stored as.
 */
public enum ConsentValue {
    UNINITIALIZED('-'),
    DENIED('0'),
    GRANTED('1');

    public final char code;

    ConsentValue(char code) {
        this.code = code;
    }
}
