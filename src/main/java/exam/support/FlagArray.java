/*
 * Fixed-length boolean array, initially all false; get and set with an index outside 0..length-1
 * throw ArrayIndexOutOfBoundsException.
 */
package exam.support;

/**
 * A fixed-size array of boolean flags.
 */
public class FlagArray {
  public final boolean[] flags;

  public FlagArray(int length) {
    this.flags = new boolean[length];
  }

  public void fill(boolean value) {
    for (int i = 0; i < flags.length; i++) {
      flags[i] = value;
    }
  }

  public boolean get(int index) {
    return flags[index];
  }

  public void set(int index, boolean value) {
    flags[index] = value;
  }
}
