/*
 * Declares a single-method callback that is handed an Event.
 */
package exam.support;

public interface EventListener {
    void onEvent(Event event);
}
