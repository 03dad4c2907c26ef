/*
 * Event base holding priority and timestamp; subclasses define send, and callbacks receive typed
 * events.
 */
package exam.support;

public abstract class AbstractEvent extends BaseEvent {

    public int priority;
    public long timestamp;

    public abstract void send();

    public interface Callback<S extends AbstractEvent> {
        public void onEvent(S event);
    }
}
