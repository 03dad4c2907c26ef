/*
 * Fluent builder that stores event parameters under short keys. It starts with the type key set to
 * "event", and each setter returns the same builder for chaining.
 */
package exam.support;

public class EventBuilder extends AbstractBuilder<EventBuilder> {

    public EventBuilder() {
        put("&t", "event");
    }

    public EventBuilder setAction(String action) {
        put("&ea", action);
        return this;
    }

    public EventBuilder setCategory(String category) {
        put("&ec", category);
        return this;
    }

    public EventBuilder setLabel(String label) {
        put("&el", label);
        return this;
    }
}
