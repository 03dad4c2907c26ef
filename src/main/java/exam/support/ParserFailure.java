/*
 * Unchecked exception that carries an ErrorInfo. Each constructor takes its message from the error
 * type and either stores or builds the ErrorInfo. toString reports that ErrorInfo rather than the
 * message.
 */
package exam.support;

public class ParserFailure extends RuntimeException {

    public final ErrorInfo info;

    public ParserFailure(ErrorInfo info) {
        super(info.getErrorType().getMessage());
        this.info = info;
    }

    public ParserFailure(ErrorInfo.ErrorType type,
                         ErrorSource source) {
        super(type.getMessage());
        this.info = new ErrorInfo(type, source);
    }

    public ParserFailure(ErrorInfo.ErrorType errorType,
                         ErrorSource errorSource,
                         String message
    ) {
        // The error type's message serves as a format template that String.format fills with
        // message.
        super(String.format(errorType.getMessage(), message));
        this.info = new ErrorInfo(errorType, errorSource);
    }


    public ParserFailure(ErrorInfo.ErrorType type,
                         ErrorSource source,
                         Throwable throwable) {
        super(type.getMessage(), throwable);
        this.info = new ErrorInfo(type, source);
    }

    public ParserFailure(ErrorInfo.ErrorType type, Throwable throwable) {
        super(type.getMessage(), throwable);
        // No source is given, so the ErrorInfo is built from the type alone.
        this.info = new ErrorInfo(type);
    }

    public ErrorInfo getInfo() {
        return this.info;
    }

    @Override
    public String toString() {
        return this.info.toString();
    }
}
