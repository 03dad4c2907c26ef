package exam.support;

/**
 * Where the client runs.
 */
public final class ClientEnvironment {
    private ClientEnvironment() {
    }

    /** True inside the Play Services package itself; an app's client never is. */
    public static boolean isPackageSide() {
        return false;
    }
}
