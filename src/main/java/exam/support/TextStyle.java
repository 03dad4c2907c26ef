/*
 * Holds text drawing settings in public fields with getters and some setters. Any field can also
 * be written directly, which bypasses the clamping and conversion in setTextSize.
 */
package exam.support;

import android.graphics.Typeface;

public abstract class TextStyle {
    public boolean enabled = true;
    public float strokeWidth = 5.0f;
    public float letterSpacing = 5.0f;
    public Typeface typeface = null;
    public float textSize = 10.0f;
    public int textColor = -16777216;

    public boolean isEnabled() {
        return this.enabled;
    }

    public int getTextColor() {
        return this.textColor;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public Typeface getTypeface() {
        return this.typeface;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public float getTextSize() {
        return this.textSize;
    }

    public float getStrokeWidth() {
        return this.strokeWidth;
    }

    public void setTextSize(float f) {
        // Clamp to the 6..24 range before converting.
        if (f > 24.0f) {
            f = 24.0f;
        }
        if (f < 6.0f) {
            f = 6.0f;
        }
        // The field keeps the converted value, for example 30 clamps to 24 and 3 to 6 before
        // dpToPx, while the initial 10 is never converted.
        this.textSize = DisplayUtils.dpToPx(f);
    }

    public float getLetterSpacing() {
        return this.letterSpacing;
    }
}
