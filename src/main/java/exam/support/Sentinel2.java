package exam.support;

public final class Sentinel2 implements Comparable<Sentinel2> {

  /**
   * Instances hold no fields, so a single shared Companion is enough.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Returns x unchanged.
   */
  public static int identity(int x) {
      return x;
  }

  // Instances carry no state, so they all compare as equal.
  @Override
  public int compareTo(Sentinel2 other) {
      return 0;
  }

  public static final class Companion {
      public Companion() {}

      /**
       * The marker is ignored; this delegates to the no-arg constructor.
       */
      public Companion(ConstructorMarker marker) {
          this();
      }
  }
}
