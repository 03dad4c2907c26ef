/*
 * Splits character sequences into strings, lazily through splitIterator or eagerly through
 * splitToList. A SplitterStrategy turns a Splitter into a SplittingIterator that finds separators,
 * while the Splitter supplies trimming, empty-piece dropping and a piece limit that the iterator
 * copies at creation.
 */
package exam.support;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class Splitter
{
  public final CharMatcher trimmer;
  public final boolean omitEmptyStrings;
  public final SplitterStrategy strategy;
  public final int limit;

  public Splitter(SplitterStrategy strategy)
  {
    // Defaults: no trimming, empty pieces kept, and a limit of Integer.MAX_VALUE.
    this(strategy, false, CharMatcher.NONE, 2147483647);
  }

  public Splitter(SplitterStrategy strategy, boolean omitEmptyStrings, CharMatcher trimmer, int limit) {
    this.strategy = strategy;
    this.omitEmptyStrings = omitEmptyStrings;
    this.trimmer = trimmer;
    this.limit = limit;
  }

  public static CharMatcher getTrimmer(Splitter splitter) {
    return splitter.trimmer;
  }

  public static int getLimit(Splitter splitter) {
    return splitter.limit;
  }

  public static boolean getOmitEmptyStrings(Splitter splitter) {
    return splitter.omitEmptyStrings;
  }

  public static Splitter onChar(char separator) {
    return onCharMatcher(CharMatcher.is(separator));
  }

  /**
   * Each match is one character wide, so the next piece begins right after it.
   */
  public static Splitter onCharMatcher(final CharMatcher separatorMatcher) {
    Checks.checkNotNull(separatorMatcher);
    return new Splitter(new SplitterStrategy() {
      @Override
      public SplittingIterator iterate(Splitter splitter, CharSequence toSplit) {
        return new SplittingIterator(splitter, toSplit) {
          @Override
          public int separatorStart(int start) {
            return separatorMatcher.indexIn(this.toSplit, start);
          }

          @Override
          public int separatorEnd(int separatorPosition) {
            return separatorPosition + 1;
          }
        };
      }
    });
  }

  public List<String> splitToList(CharSequence sequence) {
    Checks.checkNotNull(sequence);
    Iterator iterator = splitIterator(sequence);
    List result = new ArrayList();
    while (iterator.hasNext()) {
      result.add(iterator.next());
    }
    // The returned list cannot be modified.
    return Collections.unmodifiableList(result);
  }

  public final Iterator<String> splitIterator(CharSequence sequence) {
    return this.strategy.iterate(this, sequence);
  }

  public abstract static class SplittingIterator extends ComputingIterator<String>
  {
    public final CharSequence toSplit;
    public final CharMatcher trimmer;
    public final boolean omitEmptyStrings;
    /**
     * Where the next separator search starts; -1 once the input is used up.
     */
    public int offset = 0;
    public int limit;

    public SplittingIterator(Splitter splitter, CharSequence toSplit)
    {
      this.trimmer = Splitter.getTrimmer(splitter);
      this.omitEmptyStrings = Splitter.getOmitEmptyStrings(splitter);
      this.limit = Splitter.getLimit(splitter);
      this.toSplit = toSplit;
    }

    /**
     * Trims each piece with trimmer and, when omitEmptyStrings is set, skips pieces empty after
     * trimming. Example with ',' and no options: "a,,b" gives "a", "", "b"; with limit 2, "a,b,c"
     * gives "a", then at limit 1 the whole rest "b,c".
     */
    @Override
    public String computeNext() {
      int start = this.offset;
      while (this.offset != -1) {
        int end = separatorStart(this.offset);
        int separatorStart2;
        if (end == -1) {
          end = this.toSplit.length();
          this.offset = -1;
        } else {
          this.offset = separatorEnd(end);
        }
        // Only a zero-width separator at the piece start lands here; the one-character strategy
        // never does, since its end is its start plus one.
        if (this.offset == start) {
          this.offset += 1;
          if (this.offset >= this.toSplit.length()) {
            this.offset = -1;
          }
        } else {
          separatorStart2 = start;
          while ((separatorStart2 < end) && (this.trimmer.matches(this.toSplit.charAt(separatorStart2)))) {
            separatorStart2++;
          }
          while ((end > separatorStart2) && (this.trimmer.matches(this.toSplit.charAt(end - 1)))) {
            end--;
          }
          if ((!this.omitEmptyStrings) || (separatorStart2 != end))
          {
            // The last allowed piece takes everything to the end of input, trimmed only at its two
            // ends.
            if (this.limit == 1)
            {
              end = this.toSplit.length();
              this.offset = -1;
              while ((end > separatorStart2) && (this.trimmer.matches(this.toSplit.charAt(end - 1)))) {
                end--;
              }
            }
            else {
              this.limit -= 1;
            }
            return this.toSplit.subSequence(separatorStart2, end).toString();
          }

          // An omitted piece moves the search on to the next one.
          start = this.offset;
        }
      }
      return (String)endOfData();
    }

    public abstract int separatorStart(int position);

    public abstract int separatorEnd(int position);
  }

  public interface SplitterStrategy
  {
    Iterator<String> iterate(Splitter splitter, CharSequence toSplit);
  }
}
