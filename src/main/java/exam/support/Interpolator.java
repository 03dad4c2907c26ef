/*
 * Defines interpolation at parameter t, either as a scalar evaluated with an order or by filling
 * given float, double and derivative arrays.
 */
package exam.support;

public abstract class Interpolator {
  public abstract double evaluate(double t, int order);

  public abstract void fillFloat(double t, float[] fill);

  public abstract void fillDouble(double t, double[] fill);

  public abstract void fillDerivative(double t, double[] fill);
}
