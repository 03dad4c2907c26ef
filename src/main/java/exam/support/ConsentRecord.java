package exam.support;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

public class ConsentRecord extends ChartDataSet<ChartEntry> {

    /**
     * the list of colors used for coloring the different values of entries
     */
    public List<Integer> colors = null;
    public int fillColor = -1;
    public float formSize = 8f;
    public float lineWidth = 0.2f;
    public DashPathEffect dashPathEffect = null;
    public boolean drawValues = true;
    public boolean highlightEnabled = false;
    public boolean visible = true;

    public ConsentRecord(List<ChartEntry> yEntrys, String label) {
        super(yEntrys, label);

        // default color
        colors = new ArrayList<Integer>();
        // Starting with one color keeps getColor from taking a modulus by zero until resetColors
        // empties the list.
        colors.add(Color.rgb(140, 234, 255));
    }

    /**
     * Replaces all colors with the given one, so the color is fixed
     * regardless of the position in the set.
     */
    public void addColor(int color) {
        // Resetting first leaves exactly one color, so getColor returns it for every index.
        resetColors();
        colors.add(color);
    }

    /**
     * Returns the fill color.
     */
    public int getFillColor() {
        return fillColor;
    }

    /**
     * Returns the color at the given index of the color list.
     * This prevents out-of-bounds by performing a modulus on the color index, so
     * colours will repeat themselves.
     */
    public int getColor(int index) {
        // With 3 colors, index 7 gives colors.get(1). An empty list throws ArithmeticException; a
        // negative index leaves a negative remainder and throws IndexOutOfBoundsException.
        return colors.get(index % colors.size());
    }

    /**
     * Returns the form size.
     */
    public float getFormSize() {
        return formSize;
    }

    /**
     * Returns the line width.
     */
    public float getLineWidth() {
        return lineWidth;
    }

    /**
     * Returns the DashPathEffect, or null if none is set.
     */
    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    /**
     * Returns true if values are drawn.
     */
    public boolean isDrawValues() {
        return drawValues;
    }

    /**
     * Returns true if highlighting is enabled, else false
     */
    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public boolean isDashed() {
        // Dashed means only that an effect is set.
        return dashPathEffect != null;
    }

    /**
     * Returns true if this data set is visible, false if not.
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * Clears all colors
     */
    public void resetColors() {
        // A new list is assigned rather than clearing, so a list read from colors earlier keeps
        // its contents. Until a color is added again, getColor throws.
        colors = new ArrayList<Integer>();
    }

    /**
     * Sets the fill color
     */
    public void setFillColor(int color) {
        fillColor = color;
    }

    /**
     * Sets the form size, given in dp.
     */
    public void setFormSize(float formSize) {
        // The value is stored in pixels, so getFormSize returns pixels, not the dp passed here.
        this.formSize = ChartUtils.convertDpToPixel(formSize);
    }

    /**
     * Sets whether this data set is visible.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Sets whether values are drawn.
     */
    public void setDrawValues(boolean value) {
        drawValues = value;
    }

}
