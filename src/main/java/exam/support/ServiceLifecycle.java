package exam.support;

/**
 * State of a service: starts at 0 and is moved by its actions (1 once started).
 */
public class ServiceLifecycle {
    public final ServiceListener listener;
    public int state;

    public ServiceLifecycle(ServiceListener listener) {
        this.listener = listener;
    }

    public final void setState(int state) {
        this.state = state;
    }
}
