package exam.support;

/**
 * The context element that decides on which thread a coroutine runs.
 */
public interface ContextInterceptor extends ContextElement {
    ContextBase.Key<ContextInterceptor> KEY = new ContextBase.Key<ContextInterceptor>() {
    };
}
