/*
 * Exposes a RawStringList as a read-only List of String. Every read, size and backing-list call
 * goes to the delegate, while addAll and the set, add and remove methods of both iterators throw
 * UnsupportedOperationException. AbstractList's own mutators also throw by default, so the view
 * cannot be changed through itself, though changes made to the delegate show through.
 */
package exam.support;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

/** Read-only view that delegates every read to a {@link RawStringList}. */
public class DelegatingStringList extends AbstractList<String> implements RawStringList, RandomAccess {

  public final RawStringList delegate;

  public DelegatingStringList(RawStringList delegate) {
    this.delegate = delegate;
  }

  @Override
  public Object getRaw(int index) {
    return delegate.getRaw(index);
  }

  /**
   * Bulk additions are refused like every other write.
   */
  @Override
  public void addAll(ByteSequence values) {
    throw new UnsupportedOperationException();
  }

  @Override
  public RawStringList toImmutable() {
    // Already read-only, so it returns itself instead of copying.
    return  this;
  }

  @Override
  public String get(int index) {
    // Casts the delegate's element, so an entry that is not a String fails here with
    // ClassCastException.
    return  (String) delegate.get(index);
  }

  @Override
  public int size() {
    return  delegate.size();
  }

  @Override
  public List<?> getBackingList() {
    return  delegate.getBackingList();
  }

  @Override
  public ListIterator<String> listIterator(int index) {
    return  new ListIterator<String>() {
      // Created once per call and positioned at index by the delegate; all navigation forwards to
      // it.
      public ListIterator<String> delegateListIterator = delegate.listIterator(index);

      @Override
      public void set(String o) {
        throw new UnsupportedOperationException();
      }

      public void add(String o) {
        throw new UnsupportedOperationException();
      }

      public boolean hasNext() {
        return delegateListIterator.hasNext();
      }

      public boolean hasPrevious() {
        return delegateListIterator.hasPrevious();
      }

      public String next() {
        return delegateListIterator.next();
      }

      public String previous() {
        return delegateListIterator.previous();
      }

      public int nextIndex() {
        return delegateListIterator.nextIndex();
      }

      public int previousIndex() {
        return delegateListIterator.previousIndex();
      }

      public void remove() {
        throw new UnsupportedOperationException();
      }
    };
  }

  @Override
  public Iterator<String> iterator() {
    return
            new Iterator<String>() {
              // Each call wraps a fresh delegate iterator, and remove throws so that iteration
              // cannot alter the delegate.
              public Iterator<String> delegateIterator = delegate.iterator();

              public void remove() {
                throw new UnsupportedOperationException();
              }

              public boolean hasNext() {
                return delegateIterator.hasNext();
              }

              public String next() {
                return delegateIterator.next();
              }
            };
  }
}
