/*
 * Extras listener whose equals and hashCode each throw a NullPointerException.
 */
package exam.support;

public final class NullKey
  implements Api.ApiExtras.ApiExtrasListener
{
  @Override
  public final boolean equals(Object other)
  {
    throw null;
  }

  @Override
  public final int hashCode()
  {
    throw null;
  }
}
