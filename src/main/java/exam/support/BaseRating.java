package exam.support;

/**
 * Base of the ratings; two ratings are equal when they rate alike.
 */
public abstract class BaseRating {
    @Override
    public abstract boolean equals(Object other);

    @Override
    public abstract int hashCode();
}
