package exam.support;

/**
 * Holds one value of type T, with a flag fixed at construction.
 */
public class GenericHolder<T> {
    public final boolean flag;
    public T value;

    public GenericHolder(boolean flag) {
        this.flag = flag;
    }
}
