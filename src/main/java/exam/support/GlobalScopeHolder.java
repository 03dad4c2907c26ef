package exam.support;

/**
 * The context of scopes that live as long as the application.
 */
public final class GlobalScopeHolder {
    private GlobalScopeHolder() {
    }

    /**
     * A new root job, so that one failing child does not cancel the others; the parent (ignored
     * when bit 0 of mask is set) is not tracked.
     */
    public static ContextBase getGlobalContext(CoroutineContext parent, int mask, Object marker) {
        return new CoroutineContext();
    }
}
