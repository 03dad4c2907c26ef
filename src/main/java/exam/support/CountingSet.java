/*
 * Keeps a multiset made of three structures: a list of every added value in insertion order,
 * including repeats, a map from each value to its count, and a set of the distinct values. Every
 * change holds lock and replaces the list and set with fresh unmodifiable copies rather than
 * editing them, so a list, set or iterator handed out earlier keeps its old contents.
 */
package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A set implementation that supports multiple copies of the same value.
 * @param <E> the entry type
 */
public final class CountingSet<E> implements Iterable<E> {

  public final Object lock = new Object();

  public final Map<E, Integer> counts = new HashMap<>();

  /**
   * These start as shared empty immutable collections, and add and remove only ever replace them.
   */
  public Set<E> uniqueItems = Collections.emptySet();
  public List<E> items = Collections.emptyList();

  /**
   * Constructor.
   */
  public CountingSet() {
  }

  public Set<E> getUniqueItems() {
    synchronized (lock) {
      return uniqueItems;
    }
  }

  public void add(E value) {
    synchronized (lock) {
      List<E> newItems = new ArrayList<>(items);
      newItems.add(value);
      items = Collections.unmodifiableList(newItems);

      // A null count means the value is new, so it joins uniqueItems; adding "a" twice gives a
      // count of 2, two list entries and one unique item.
      Integer count = counts.get(value);
      if (count == null) {
        Set<E> newUniqueItems = new HashSet<>(uniqueItems);
        newUniqueItems.add(value);
        uniqueItems = Collections.unmodifiableSet(newUniqueItems);
      }
      counts.put(value, count != null ? count + 1 : 1);
    }
  }

  public void remove(E value) {
    synchronized (lock) {
      Integer count = counts.get(value);
      if (count == null) {
        return;
      }

      List<E> newItems = new ArrayList<>(items);
      // List.remove(Object) drops only the first equal entry, which matches the single decrement
      // below.
      newItems.remove(value);
      items = Collections.unmodifiableList(newItems);

      // On the last copy the map entry is removed, so count falls back to 0 through its
      // containsKey check.
      if (count == 1) {
        counts.remove(value);
        Set<E> newUniqueItems = new HashSet<>(uniqueItems);
        newUniqueItems.remove(value);
        uniqueItems = Collections.unmodifiableSet(newUniqueItems);
      } else {
        counts.put(value, count - 1);
      }
    }
  }

  public int count(E value) {
    synchronized (lock) {
      return counts.containsKey(value) ? counts.get(value) : 0;
    }
  }

  @Override
  public Iterator<E> iterator() {
    synchronized (lock) {
      return items.iterator();
    }
  }

}
