/*
 * Looks up attributes in a Context's theme and follows references to their final value.
 * resolveThemeAttribute does the lookup and returns null when nothing is set. The OrDefault
 * methods turn a missing or wrongly typed value into the caller's default, and the require methods
 * turn a missing value into an IllegalArgumentException that names the caller and the attribute.
 */
package exam.support;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

public class ThemeAttrs {

    /**
     * The view's canonical class name serves as the caller in any error message; for anonymous or
     * local classes getCanonicalName returns null, and the message then shows null.
     */
    public static TypedValue resolveTypedValueFromView(View view, int attr) {
        return requireThemeAttribute(
                view.getContext(), attr, view.getClass().getCanonicalName());
    }

    // Returns null when the attribute is not set in the context's theme.
    public static TypedValue resolveThemeAttribute(Context context, int resId) {
        TypedValue tv = new TypedValue();
        if (context.getTheme().resolveAttribute(resId, tv, true)) {
            return tv;
        }

        return null;
    }

    public static int getIntOrDefault(Context context, int resId, int defaultAttr) {
        TypedValue typedValue = resolveThemeAttribute(context, resId);
        // Only a decimal integer is accepted; a hex integer, dimension or color still resolves but
        // yields defaultAttr.
        if (typedValue != null && typedValue.type == TypedValue.TYPE_INT_DEC) {
            return typedValue.data;
        }
        return defaultAttr;
    }

    public static boolean getBooleanOrDefault(Context context, int resId, boolean defaultAttr) {
        TypedValue typedValue = resolveThemeAttribute(context, resId);
        boolean attr =
                (typedValue != null && typedValue.type == TypedValue.TYPE_INT_BOOLEAN)
                        ? typedValue.data != 0
                        : defaultAttr;
        return attr;
    }

    public static TypedValue requireThemeAttribute(
            Context context, int resId, String caller) {
        TypedValue tv = resolveThemeAttribute(context, resId);
        if (tv != null) {
            return tv;
        }

        String resName = context.getResources().getResourceName(resId);
        String error =
                String.format(
                        "%1$s requires a value for the %2$s attribute to be set in your app theme. You "
                                + "can either set the attribute in your theme or update your theme to "
                                + "inherit from Theme.MaterialComponents (or a descendant).",
                        caller, resName);
        throw new IllegalArgumentException(error);
    }

    public static int requireThemeInt(
            Context context, int resId, String caller) {
        // Returns data with no type check, so its meaning depends on the attribute's resolved
        // type.
        return requireThemeAttribute(context, resId, caller).data;
    }
}
