/*
 * Runs a Producer and returns the value it produces.
 */
package exam.support;

public interface ResultRunner {
  <T> T execute(Producer<T> producer);

  interface Producer<T> {
    T produce();
  }
}
