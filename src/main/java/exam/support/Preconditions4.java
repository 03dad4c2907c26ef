package exam.support;

/**
 * Preconditions helpers.
 */
public final class Preconditions4 {

  /**
   * Ensures that the specified object reference is not null.
   * @param objectToCheck the object to check
   * @param classThatMustBeSet the class to report as not being set
   */
  public static void checkSet(Object objectToCheck, Class classThatMustBeSet) {
    if (objectToCheck == null) {
      // String.valueOf turns a null canonical name, as for anonymous classes, into "null".
      throw new IllegalStateException(
          String.valueOf(classThatMustBeSet.getCanonicalName()).concat(" must be set"));
    }
  }
}
