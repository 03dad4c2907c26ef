package exam.support;

import android.os.Bundle;

public final class StarRating extends BaseRating {

    public static final BundleConvertible.Creator<StarRating> CREATOR = bundle -> fromBundle(bundle);

    /** The maximum number of stars in the rating. */
    public final int maxStars;
    /** The rating, or -1 if the rating is unset. */
    public final float starRating;

    /**
     * Creates a star rating which has not been set.
     *
     * @param maxStars The maximum rating value. Should be a positive number.
     */
    public StarRating(int maxStars) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        this.maxStars = maxStars;
        this.starRating = -1.0F;
    }

    public static StarRating fromBundle(Bundle bundle) {
        // The field under keyFor(0) must equal 2. A missing key reads as -1 and fails the check.
        Assertions.checkArgument(bundle.getInt(keyFor(0), -1) == 2);
        // Missing fields default to 5 stars and an unset rating of -1.
        int maxStars = bundle.getInt(keyFor(1), /* defaultValue= */ 5);
        float starRating = bundle.getFloat(keyFor(2), /* defaultValue= */ -1.0F);

        // -1 selects the unset constructor. Any other value must lie in [0, maxStars], or the
        // constructor throws.
        return starRating == -1.0F
                ? new StarRating(maxStars)
                : new StarRating(maxStars, starRating);
    }

    /**
     * Creates a star rating of a specified number of stars.
     *
     * @param maxStars The maximum rating value. Should be a positive integer.
     * @param starRating A number in the range [0, maxStars] representing the rating.
     */
    public StarRating(int maxStars, float starRating) {
        Assertions.checkArgument(maxStars > 0, "maxStars must be a positive integer");
        // The range check also rejects NaN, so equals can compare floats with ==.
        Assertions.checkArgument(
                starRating >= 0 && starRating <= maxStars, "starRating is out of range [0, maxStars]");
        this.maxStars = maxStars;
        this.starRating = starRating;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StarRating
                && maxStars == ((StarRating) other).maxStars
                && starRating == ((StarRating) other).starRating;
    }

    @Override
    public int hashCode() {
        return Hashing.hash(maxStars, starRating);
    }

    /**
     * Base-36 key, for example 0 gives "0", 35 gives "z" and 36 gives "10".
     */
    public static String keyFor(int field) {
        return Integer.toString(field, Character.MAX_RADIX);
    }
}
