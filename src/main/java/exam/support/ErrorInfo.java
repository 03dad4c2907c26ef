/*
 * Carries a login error's type and optional source, and moves both through a Parcel. writeToParcel
 * writes the type's ordinal, then a 0 or 1 presence flag, then the source's code and message only
 * when a source is present. CREATOR reads these back in exactly that order, so the two must change
 * together. Equality compares the type and the source field by field, while the hash uses the type
 * alone, which stays consistent with equals.
 */
package exam.support;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An error of a login: its type and, where known, its source.
 */
public final class ErrorInfo implements Parcelable {
    /** The kinds of error, each with a code and a message. */
    public enum ErrorType {
        NETWORK_CONNECTION_ERROR(100, "A request failed due to a network error"),
        SERVER_ERROR(200, "Server generated an error"),
        LOGIN_INVALIDATED(300, "The login session was invalidated"),
        INTERNAL_ERROR(400, "An internal consistency error has occurred"),
        /**
         * getMessage returns this text with the %s placeholder still in it.
         */
        ARGUMENT_ERROR(500, "An invalid argument was given: %s");

        public final int code;
        public final String message;

        ErrorType(int code, String message) {
            this.code = code;
            this.message = message;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public String toString() {
            return code + ": " + message;
        }
    }

    public static final Parcelable.Creator<ErrorInfo> CREATOR = new Parcelable.Creator<ErrorInfo>() {
        @Override
        public ErrorInfo createFromParcel(Parcel source) {
            // The ordinal is used as an index into values(), so reordering or removing constants
            // changes which type a parcelled number maps to; an out-of-range number throws
            // ArrayIndexOutOfBoundsException.
            ErrorType type = ErrorType.values()[source.readInt()];
            // The flag decides whether a code and a message follow; when it is 0, nothing more is
            // read.
            ErrorSource errorSource = source.readInt() == 1
                    ? new ErrorSource(source.readInt(), source.readString()) : null;
            return new ErrorInfo(type, errorSource);
        }

        @Override
        public ErrorInfo[] newArray(int size) {
            return new ErrorInfo[size];
        }
    };

    public final ErrorType errorType;
    public final ErrorSource source;

    public ErrorInfo(ErrorType errorType) {
        this(errorType, null);
    }

    public ErrorInfo(ErrorType errorType, ErrorSource source) {
        this.errorType = errorType;
        this.source = source;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(errorType.ordinal());
        dest.writeInt(source == null ? 0 : 1);
        if (source != null) {
            dest.writeInt(source.code);
            dest.writeString(source.message);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ErrorInfo)) {
            return false;
        }
        ErrorInfo other = (ErrorInfo) o;
        return errorType == other.errorType && sameSource(source, other.source);
    }

    /**
     * Two absent sources match and a single absent one does not; otherwise both code and message
     * must match.
     */
    private static boolean sameSource(ErrorSource a, ErrorSource b) {
        if (a == null || b == null) {
            return a == b;
        }
        return ObjectEquality.areEqual(a.code, b.code) && ObjectEquality.areEqual(a.message, b.message);
    }

    @Override
    public int hashCode() {
        // Equal objects always share a type, so hashing only the type keeps equal objects on equal
        // hashes.
        return errorType.hashCode();
    }

    @Override
    public String toString() {
        // For example, SERVER_ERROR with source 7 and "x" gives "200: Server generated an error:
        // 7: x".
        return errorType + (source == null ? "" : ": " + source);
    }
}
