package exam.support;

/**
 * A scope that coroutines are started in; its context holds the job they belong to.
 */
public interface WorkScope {
    ContextBase getContext();
}
