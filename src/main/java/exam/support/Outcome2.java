/*
 * Represents a result either as a raw success value or as a failure marker: the shared FAILED
 * instance for a plain failure, or a Closed carrying an optional cause. The static helpers work on
 * that raw Object, so a result can be passed around unwrapped and only boxed into an Outcome2 by
 * boxImpl or the factories when an object is needed. equals, hashCode and toString on the box
 * apply those same static helpers to the held value.
 */
package exam.support;

public final class Outcome2<T> {
    public final Object value;
    public static final Companion Companion = new Companion(null);
    public static final Failed FAILED = new Failed();

    public Outcome2(Object value) {
        this.value = value;
    }

    public static int hashCodeOf(Object obj) {
        return obj == null ? 0 : obj.hashCode();
    }

    public static boolean valueEquals(Object obj, Object other) {
        return (other instanceof Outcome2) && Checks.areEqual(obj, ((Outcome2) other).getValue());
    }

    public static String valueToString(Object obj) {
        // A Closed prints itself, for example "Closed(java.io.IOException)"; anything else,
        // including the plain FAILED marker, prints as "Value(...)", such as "Value(42)" or
        // "Value(Failed)".
        return obj instanceof Closed ? ((Closed) obj).toString() : "Value(" + obj + ')';
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        return valueEquals(this.value, obj);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return hashCodeOf(this.value);
    }

    @Override // java.lang.Object
    public String toString() {
        return valueToString(this.value);
    }

    public static final class Closed extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        @Override // java.lang.Object
        public boolean equals(Object obj) {
            return (obj instanceof Closed) && Checks.areEqual(this.cause, ((Closed) obj).cause);
        }

        @Override // java.lang.Object
        public int hashCode() {
            Throwable cause = this.cause;
            if (cause != null) {
                return cause.hashCode();
            }
            return 0;
        }

        @Override // java.lang.Object
        public String toString() {
            return "Closed(" + this.cause + ')';
        }
    }

    public static class Failed {
        @Override // java.lang.Object
        public String toString() {
            return "Failed";
        }
    }

    public static <T> Object wrap(Object obj) {
        return obj;
    }

    public final Object getValue() {
        return this.value;
    }

    public static final boolean isSuccess(Object obj) {
        // Everything that isn't a Failed counts as success, including null.
        return !(obj instanceof Failed);
    }

    public static final boolean isClosed(Object obj) {
        return obj instanceof Closed;
    }

    public static final Throwable exceptionOrNull(Object obj) {
        // A plain FAILED and a Closed built with a null cause both give null here.
        if (obj instanceof Closed) {
            return ((Closed) obj).cause;
        }
        return null;
    }

    public static final Object valueOrNull(Object obj) {
        if (obj instanceof Failed) {
            return null;
        }
        return obj;
    }

    public static final Outcome2 boxImpl(Object obj) {
        return new Outcome2(obj);
    }

    public static final Failed getFailed() {
        return FAILED;
    }

    /** A success holding {@code value}. */
    public static <T> Outcome2<T> ofValue(T value) {
        return new Outcome2<>(value);
    }

    /** A failure closed by {@code cause}, which may be null. */
    public static <T> Outcome2<T> failed(Throwable cause) {
        // Unlike Companion.closed, which returns the bare Closed, this wraps it in an Outcome2
        // box.
        return new Outcome2<>(new Closed(cause));
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and only selects this constructor.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public final <E> Object success(E value) {
            return Outcome2.wrap(value);
        }

        public final <E> Object closed(Throwable cause) {
            return Outcome2.wrap(new Closed(cause));
        }

        public final <E> Object failed() {
            return Outcome2.wrap(getFailed());
        }
    }
}
