/*
 * Mutable, chainable settings holder for a drawee hierarchy. Setters store a value and return
 * this. build validates the overlays and then gives the builder itself to DraweeHolder, which
 * reads the settings through the getters. The constructor calls reset, so every field except
 * resources starts from the defaults set there, and the same builder can be reset and used again.
 */
package exam.support;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.util.Arrays;
import java.util.List;

public class HierarchyBuilder {

    /**
     * Shared default for the placeholder, retry, failure and progress-bar modes whenever reset
     * runs.
     */
    public static final ScalingMode DEFAULT_SCALING_MODE = ScalingMode.DEFAULT;

    /**
     * Applied only to the actual image, which starts in a different mode from the four auxiliary
     * drawables.
     */
    public static final ScalingMode DEFAULT_ACTUAL_IMAGE_SCALING_MODE = ScalingMode.FALLBACK;

    /**
     * Holds the StateListDrawable made by setPressedStateOverlay, not the drawable that was passed
     * in.
     */
    public Drawable pressedStateOverlay;

    public float aspectRatio;

    public int fadeDuration;

    public ColorFilter colorFilter;

    /**
     * Cleared by setActualImageScalingMode, so setting a mode after a matrix drops the matrix.
     */
    public Matrix actualImageMatrix;

    public PointF focusPoint;

    public Drawable placeholderImage;

    public RoundingOptions roundingOptions;

    public ScalingMode placeholderScalingMode;

    /**
     * Null means no overlays. setOverlay stores a one-element list, so build's check only fails if
     * a list with a null entry is assigned to this public field directly.
     */
    public List<Drawable> overlays;

    public Drawable failureImage;

    public ScalingMode failureScalingMode;

    public Drawable retryImage;

    public ScalingMode retryScalingMode;

    public Drawable progressBarImage;

    public ScalingMode progressBarScalingMode;

    public Drawable background;

    public ScalingMode actualImageScalingMode;

    /**
     * Kept by reset, so a reset builder still builds against the same Resources.
     */
    public Resources resources;

    public HierarchyBuilder(Resources resources) {
        this.resources = resources;
        // Without reset, fadeDuration would be 0 and every scaling mode null, because these are
        // Java field defaults.
        reset();
    }

    public HierarchyBuilder setPressedStateOverlay(Drawable drawable) {
        if (drawable == null) {
            this.pressedStateOverlay = null;
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Only the pressed state maps to the drawable, so the overlay shows only while the
            // view is pressed and shows nothing in any other state.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, drawable);
            this.pressedStateOverlay = stateListDrawable;
        }
        return this;
    }

    public DraweeHolder build() {
        // Validation runs before the holder is built, so a bad overlay list fails here rather than
        // inside DraweeHolder.
        validate();
        return new DraweeHolder(this);
    }

    public final void validate() {
        List<Drawable> list = this.overlays;
        if (list != null) {
            for (Drawable drawable : list) {
                // Each entry is checked in order, so the first null entry stops the check.
                Preconditions2.checkNotNull(drawable);
            }
        }
    }

    public HierarchyBuilder setOverlay(Drawable drawable) {
        if (drawable == null) {
            this.overlays = null;
        } else {
            // Replaces any earlier overlay list instead of adding to it. Arrays.asList gives a
            // fixed-size list, so callers cannot add to the list returned by getOverlays.
            this.overlays = Arrays.asList(drawable);
        }
        return this;
    }

    public final void reset() {
        // After reset the defaults are: fade 300, aspect ratio 0, the shared default mode for the
        // four auxiliary drawables, the fallback mode for the actual image, and null for every
        // drawable, matrix, focus point, color filter and rounding option.
        this.fadeDuration = 300;
        this.aspectRatio = 0.0f;
        this.placeholderImage = null;
        ScalingMode scalingMode = DEFAULT_SCALING_MODE;
        this.placeholderScalingMode = scalingMode;
        this.retryImage = null;
        this.retryScalingMode = scalingMode;
        this.failureImage = null;
        this.failureScalingMode = scalingMode;
        this.progressBarImage = null;
        this.progressBarScalingMode = scalingMode;
        this.actualImageScalingMode = DEFAULT_ACTUAL_IMAGE_SCALING_MODE;
        this.actualImageMatrix = null;
        this.focusPoint = null;
        this.colorFilter = null;
        this.background = null;
        this.overlays = null;
        this.pressedStateOverlay = null;
        this.roundingOptions = null;
    }

    public HierarchyBuilder setActualImageScalingMode(ScalingMode scalingMode) {
        this.actualImageScalingMode = scalingMode;
        // A scaling mode and a matrix are not both kept by this setter: the mode wins and the
        // earlier matrix is discarded.
        this.actualImageMatrix = null;
        return this;
    }

    public HierarchyBuilder setPlaceholderScalingMode(ScalingMode scalingMode) {
        this.placeholderScalingMode = scalingMode;
        return this;
    }

    public ScalingMode getFailureScalingMode() {
        return this.failureScalingMode;
    }

    public Drawable getBackground() {
        return this.background;
    }

    public List<Drawable> getOverlays() {
        return this.overlays;
    }

    public Drawable getPlaceholderImage() {
        return this.placeholderImage;
    }

    public ScalingMode getPlaceholderScalingMode() {
        return this.placeholderScalingMode;
    }

    public HierarchyBuilder setFadeDuration(int i) {
        this.fadeDuration = i;
        return this;
    }

    public float getAspectRatio() {
        return this.aspectRatio;
    }

    public HierarchyBuilder setFailureImage(Drawable drawable) {
        this.failureImage = drawable;
        return this;
    }

    public Drawable getPressedStateOverlay() {
        return this.pressedStateOverlay;
    }

    public HierarchyBuilder setFailureScalingMode(ScalingMode scalingMode) {
        this.failureScalingMode = scalingMode;
        return this;
    }

    public PointF getFocusPoint() {
        return this.focusPoint;
    }

    public int getFadeDuration() {
        return this.fadeDuration;
    }

    public ColorFilter getColorFilter() {
        return this.colorFilter;
    }

    public Drawable getRetryImage() {
        return this.retryImage;
    }

    public HierarchyBuilder setRetryImage(Drawable drawable) {
        this.retryImage = drawable;
        return this;
    }

    public ScalingMode getRetryScalingMode() {
        return this.retryScalingMode;
    }

    public Matrix getActualImageMatrix() {
        return this.actualImageMatrix;
    }

    public HierarchyBuilder setPlaceholderImage(Drawable drawable) {
        this.placeholderImage = drawable;
        return this;
    }

    public HierarchyBuilder setRetryScalingMode(ScalingMode scalingMode) {
        this.retryScalingMode = scalingMode;
        return this;
    }

    public RoundingOptions getRoundingOptions() {
        return this.roundingOptions;
    }

    public HierarchyBuilder setProgressBarImage(Drawable drawable) {
        this.progressBarImage = drawable;
        return this;
    }

    public Drawable getProgressBarImage() {
        return this.progressBarImage;
    }

    public HierarchyBuilder setBackground(Drawable drawable) {
        this.background = drawable;
        return this;
    }

    public Drawable getFailureImage() {
        return this.failureImage;
    }

    public ScalingMode getProgressBarScalingMode() {
        return this.progressBarScalingMode;
    }

    public HierarchyBuilder setAspectRatio(float f) {
        this.aspectRatio = f;
        return this;
    }

    public HierarchyBuilder setRoundingOptions(RoundingOptions roundingParams) {
        this.roundingOptions = roundingParams;
        return this;
    }

    public ScalingMode getActualImageScalingMode() {
        return this.actualImageScalingMode;
    }

    public HierarchyBuilder setProgressBarScalingMode(ScalingMode scalingMode) {
        this.progressBarScalingMode = scalingMode;
        return this;
    }

    public Resources getResources() {
        return this.resources;
    }
}
