package exam.support;

/**
 * Holder of the extras types of an API.
 */
public final class ApiSpec {

    private ApiSpec() {
    }

    /** Extra values an API takes when its client is built. */
    public interface ApiExtras {

        /** Extras that compare by value. */
        interface ApiExtrasListener {
        }
    }
}
