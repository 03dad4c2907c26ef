package exam.support;

/**
 * Padding a card needs for its shadow; with corner overlap prevented, room for the rounded
 * corners is added too.
 */
public final class CardViewPadding {
    /** cos(45 degrees): how far a rounded corner reaches into the content. */
    public static final double COS_45 = Math.cos(Math.toRadians(45));
    /** The shadow reaches 1.5 times further vertically. */
    public static final float SHADOW_MULTIPLIER = 1.5f;

    private CardViewPadding() {
    }

    public static float calculateHorizontalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize;
    }

    public static float calculateVerticalPadding(float maxShadowSize, float cornerRadius,
            boolean addPaddingForCorners) {
        if (addPaddingForCorners) {
            return (float) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius);
        }
        return maxShadowSize * SHADOW_MULTIPLIER;
    }
}
