package exam.support;

/**
 * How an image is scaled into its bounds. DEFAULT is CENTER_INSIDE, FALLBACK is CENTER_CROP.
 */
public enum ScalingMode {
    FIT_XY,
    FIT_CENTER,
    CENTER,
    CENTER_INSIDE,
    CENTER_CROP;

    public static final ScalingMode DEFAULT = CENTER_INSIDE;
    public static final ScalingMode FALLBACK = CENTER_CROP;
}
