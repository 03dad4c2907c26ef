package exam.support;

/** Exception that carries an integer code. */
public final class CodedException extends Exception {

    /**
     * Only the code is kept; message and cause stay unset.
     */
    public final int code;

    public CodedException(int code) {

        this.code = code;
    }
}
