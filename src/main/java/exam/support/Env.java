package exam.support;

/**
 * What the environment supports.
 */
public final class Env {
    /** Whether the optional feature is available; off unless set. */
    public static boolean featureAvailable = false;

    private Env() {
    }
}
