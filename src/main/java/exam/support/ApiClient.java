package exam.support;

/**
 * Holder of the action type of API clients.
 */
public final class ApiClient {

    private ApiClient() {
    }

    /** Work an API client hands on. */
    public interface Action {
        void run();
    }
}
