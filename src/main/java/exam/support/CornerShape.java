package exam.support;

/**
 * A drawable whose corners can be rounded and which can have a border.
 */
public interface CornerShape {
    void setBorder(int color, float width);

    /** Sets the x and y radius of each corner: 8 values, clockwise from the top left. */
    void setRadii(float[] radii);

    /** Draws a circle instead of the radii. */
    void setCircle(boolean circle);

    /** Moves the shape inwards from the bounds by the inset. */
    void setInset(float inset);
}
