package exam.support;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Maps the bounds of a {@link View} nested at any depth into the coordinate space of one of
 * its ancestors, taking scroll offsets and view transforms into account.
 */
public class ViewRectMapper {

    /**
     * One Matrix and one RectF per thread, reused across calls so mapping does not allocate; the
     * matrix is reset before each use.
     */
    public static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    public static final ThreadLocal<RectF> rectCache    = new ThreadLocal<>();

    /**
     * Writes the bounds of {@code descendant} in the coordinates of {@code parent} to {@code out}.
     */
    public static void computeDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        transformRectToParent(parent, descendant, out);
    }

    /**
     * Transforms {@code out}, given in the coordinates of {@code descendant}, into the
     * coordinates of {@code parent}, rounding to whole pixels.
     */
    public static void transformRectToParent(ViewGroup parent, View descendant, Rect out) {
        Matrix matrix = matrixCache.get();
        if (matrix == null) {
            matrixCache.set(matrix = new Matrix());
        } else {
            matrix.reset();
        }
        applyParentOffsets(parent, descendant, matrix);
        RectF f = rectCache.get();
        if (f == null) {
            rectCache.set(f = new RectF());
        }
        f.set(out);
        matrix.mapRect(f);
        // Adding 0.5 and truncating rounds non-negative edges to the nearest pixel, e.g. 2.5
        // becomes 3. Truncation goes toward zero, so -1.6 becomes -1.
        out.set((int) (f.left + 0.5f), (int) (f.top + 0.5f), (int) (f.right + 0.5f), (int) (f.bottom + 0.5f));
    }

    /**
     * Recurses up to the ancestor first, so the pre-operations apply the descendant's own
     * transform to points first. Scroll is subtracted for each view in between but not for parent
     * itself. If parent is never reached, mapping ends at the first non-View parent.
     */
    public static void applyParentOffsets(ViewParent parent, View descendant, Matrix matrix) {
        final ViewParent parentView = descendant.getParent();
        if (parentView instanceof View) {
            if (parentView != parent) {
                applyParentOffsets(parent, (View) parentView, matrix);
                matrix.preTranslate(-((View) parentView).getScrollX(), -((View) parentView).getScrollY());
            }
        }
        matrix.preTranslate(descendant.getLeft(), descendant.getTop());
        if (!descendant.getMatrix().isIdentity()) {
            matrix.preConcat(descendant.getMatrix());
        }
    }

}
