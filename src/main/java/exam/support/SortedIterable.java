/*
 * An iterable that also exposes the comparator defining its order.
 */
package exam.support;

import java.util.Comparator;

public interface SortedIterable<T> extends Iterable<T> {
  Comparator<? super T> comparator();
}
