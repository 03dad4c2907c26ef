package exam.support;

/**
 * Where an error came from: a code and a message of the failing part.
 */
public class ErrorSource {
    public final int code;
    public final String message;

    public ErrorSource(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
