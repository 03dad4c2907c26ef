package exam.support;

/**
 * Context element that handles exceptions no one caught.
 */
public interface ContextExceptionHandler extends ContextElement {
    ContextBase.Key<ContextExceptionHandler> KEY = new ContextBase.Key<ContextExceptionHandler>() {
    };

    void dispatchUncaught(ContextBase context, Throwable exception) throws Exception;
}
