package exam.support;

/**
 * The scope with an empty context, for work that belongs to no job.
 */
public final class DefaultScope implements WorkScope {
    public static final DefaultScope INSTANCE = new DefaultScope();

    private DefaultScope() {
    }

    @Override
    public ContextBase getContext() {
        return EmptyContext.INSTANCE;
    }
}
