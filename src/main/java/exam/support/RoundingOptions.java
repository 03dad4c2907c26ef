package exam.support;

/**
 * How an image is rounded: as a circle or with corner radii, with an optional border.
 */
public class RoundingOptions {
    public boolean roundAsCircle;
    /** x and y radius of each corner, clockwise from the top left; null for square corners. */
    public float[] cornersRadii;
    public int borderColor;
    public float borderWidth;
}
