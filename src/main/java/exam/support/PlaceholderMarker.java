/*
 * Final class with no state; its constructor does nothing.
 */
package exam.support;

public final class PlaceholderMarker
    {
    public PlaceholderMarker()
        {
        }
    }
