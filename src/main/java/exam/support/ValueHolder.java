package exam.support;

/**
 * A {@code Getter} that always returns the instance it was created with.
 */
public final class ValueHolder implements Getter{

  /** Returns a getter that represents nothing. The {@link #get} method will always return {@code null}. */
  public static final ValueHolder EMPTY = new ValueHolder(null);

  public final Object instance;

  /**
   * The constructor accepts null, as EMPTY shows; only of() rejects it.
   */
  public ValueHolder(Object instance){
    this.instance=instance;
  }

  /** Returns a getter that represents the {@code instance}. */
  public static Getter of(Object instance){
    // Never returns EMPTY; a null argument throws instead.
    if(instance != null){
      return new ValueHolder(instance);
    }
    throw new NullPointerException("instance cannot be null");
  }

  @Override
  public final Object get(){
    return instance;
  }
}
