package exam.support;

/**
 * A context that holds just itself, under the key given at construction.
 */
public abstract class AbstractContextElement implements ContextElement {
    public final Key<?> key;

    protected AbstractContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <E> E get(Key<E> key) {
        return this.key == key ? (E) this : null;
    }
}
