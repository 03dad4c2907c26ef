package exam.support;

/**
 * State kept in a context, made by the factory that each subclass passes in.
 */
public abstract class ContextState {
    public final ContextBase.Factory<?> factory;

    protected ContextState(ContextBase.Factory<?> factory) {
        this.factory = factory;
    }
}
