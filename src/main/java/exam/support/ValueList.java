/*
 * Combines Releaser and ReadableList, typing set by element and adding indexed get.
 */
package exam.support;

public interface ValueList<V> extends Releaser<V>, ReadableList {
    @Override
    void set(V v);

    V get(int i);

}
