/*
 * Stateless final class whose public constructor performs no work.
 */
package exam.support;

public final class PlaceholderSeal
    {
    public PlaceholderSeal()
        {
        }
    }
