/*
 * Non-final class with only an empty public constructor and no state.
 */
package exam.support;

public class PlaceholderBase
    {
    public PlaceholderBase()
        {
        }
    }
