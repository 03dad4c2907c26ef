/*
 * A callback action that, when executed, sets the owning ServiceLifecycle's state to 1; the
 * listener is handed to BaseCallbacks.
 */
package exam.support;

public final class ServiceStartAction extends BaseCallbacks {

    public final ServiceLifecycle owner;

    public ServiceStartAction(final ServiceLifecycle owner, final ServiceListener listener) {
        super(listener);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        this.owner.setState(1);
    }
}
