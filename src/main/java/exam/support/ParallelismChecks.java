/*
 * Rejects parallelism levels below 1 with an IllegalArgumentException that names the value; for
 * example, 0 fails and 1 passes.
 */
package exam.support;

public final class ParallelismChecks {
   public static final void checkParallelism(int parallelism) {
      boolean positive = false;
      if (parallelism >= 1) {
         positive = true;
      }

      if (positive) {
      } else {
         String message = "Expected positive parallelism level, but got " + parallelism;
         throw new IllegalArgumentException(message.toString());
      }
   }
}
