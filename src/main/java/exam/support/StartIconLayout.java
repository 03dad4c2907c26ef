package exam.support;

import android.annotation.SuppressLint;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.R;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * A horizontal row placed at the start edge of a TextInputLayout that holds the start icon button
 * and the prefix text view. The constructor inflates the icon, creates the prefix view, applies
 * styled attributes to both and then adds them. The row is visible only while the icon is visible
 * or a non-null prefix is not hidden. updateVisibility recomputes this after each icon or prefix
 * change and then notifies the parent. Prefix padding follows the edit text's padding and is
 * recomputed on every measure. The icon setters store their values and forward them to IconHelper.
 */
@SuppressLint("ViewConstructor")
public class StartIconLayout extends LinearLayout {

    /** Parent layout that contains this. */
    public final TextInputLayout textInputLayout;

    /** {@link View} containing the start icon. */
    public final CheckableImageButton startIconView;

    /** {@link View} containing the prefix text. */
    public final TextView prefixTextView;

    /** Long click listener attached to the start icon. */
    public View.OnLongClickListener startIconLongClickListener;

    /** If true, the prefix text is hidden. */
    public boolean prefixTextHidden;

    /**
     * Last scale type supplied by the attribute or setter; it stays null if neither supplied one.
     */
    public ImageView.ScaleType startIconScaleType;

    /**
     * Tint applied to the icon whenever a drawable, tint list or tint mode changes, and reused by
     * applyIconTint.
     */
    public ColorStateList startIconTintList;

    /**
     * May be null when no mode was set or when parseTintMode falls back to its null default.
     */
    public PorterDuff.Mode startIconTintMode;

    /**
     * Minimum icon size in pixels, never negative because setStartIconSize throws on negatives. It
     * is 0 until attributes apply their default.
     */
    public int startIconSize;

    /**
     * Null both when unset and when set to empty text, so a null check alone decides whether a
     * prefix exists.
     */
    public CharSequence prefixText;

    public StartIconLayout(TextInputLayout parent, TypedArrayAccess attributes) {
        super(parent.getContext());
        this.textInputLayout = parent;
        // Starts GONE; updateVisibility shows it once an icon or prefix is present.
        this.setVisibility(GONE);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width, full height and START gravity keep the row at the start edge of its
        // FrameLayout parent.
        this.setLayoutParams(
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));

// Start icon view
        startIconView = (CheckableImageButton) LayoutInflater.from(getContext())
                .inflate(R.layout.design_text_input_start_icon, this, false);
        IconHelper.initIconView(startIconView);

// Prefix text view
        prefixTextView = new AppCompatTextView(getContext());

        // Icon attributes run before prefix attributes, so the updateVisibility call from
        // setPrefixText sees the final icon visibility.
        applyStartIconAttributes(attributes);
        applyPrefixAttributes(attributes);

        // Added in this order, so the icon sits before the prefix in the horizontal row.
        addView(startIconView);
        addView(prefixTextView);
    }

    public void setPrefixTextHidden(boolean isHidden) {
        prefixTextHidden = isHidden;
        updateVisibility();
    }

    public void setPrefixText(CharSequence text) {
        // Empty text is stored as null.
        prefixText = TextUtils.isEmpty(text) ? null : text;
        // The view receives the raw text, so an empty string clears it while prefixText becomes
        // null.
        prefixTextView.setText(text);
        updateVisibility();
    }

    public void setStartIconVisible(boolean visible) {
        // Only alter visibility if the value is different.
        if (isStartIconVisible() != visible) {
            startIconView.setVisibility(visible ? VISIBLE : GONE);
            // Showing or hiding the icon changes the prefix start padding, so padding is
            // recomputed before visibility.
            updatePrefixPadding();
            updateVisibility();
        }
    }

    public void populateAccessibilityInfo(AccessibilityInfo info) {
        // When the prefix shows, the info is labelled by the prefix and ordered after it;
        // otherwise it is ordered after the icon.
        if (prefixTextView.getVisibility() == VISIBLE) {
            info.setLabelFor(prefixTextView);
            info.setTraversalAfter(prefixTextView);
        } else {
            info.setTraversalAfter(startIconView);
        }
    }

    public void updatePrefixPadding() {
        TextView editText = textInputLayout.getEditText();

        // Without an edit text there is no padding to copy; onMeasure calls this again on every
        // later measure.
        if (editText == null) {
            return;
        }

        // With the icon visible, start is 0. With the icon gone and an edit text start padding of
        // 16 px, the prefix gets 16 px, so it lines up where typed text would begin.
        int start = isStartIconVisible() ? 0 : ViewSupport.getPaddingStart(editText);
        // Top and bottom come from the edit text's compound padding, so the prefix text sits at
        // the same vertical offset as the typed text.
        ViewSupport.setPaddingRelative(
                prefixTextView,
                start,
                editText.getCompoundPaddingTop(),
                getContext()
                        .getResources()
                        .getDimensionPixelSize(
                                R.dimen.material_input_text_to_prefix_suffix_padding),
                editText.getCompoundPaddingBottom());
    }

    public final void applyPrefixAttributes(TypedArrayAccess a) {
        // Starts GONE; the setPrefixText call at the end runs updateVisibility, which shows it if
        // text exists.
        prefixTextView.setVisibility(GONE);
        prefixTextView.setId(R.id.textinput_prefix_text);
        prefixTextView.setLayoutParams(
                new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ViewSupport.setAccessibilityLiveRegion(prefixTextView, 1);
        setPrefixTextAppearance(a.getResourceId(R.styleable.TextInputLayout_prefixTextAppearance, 0));
        // The color is applied after the text appearance, so it overrides the appearance's color
        // only when the attribute is present.
        if (a.hasValue(R.styleable.TextInputLayout_prefixTextColor)) {
            setPrefixTextColor(a.getColorStateList(R.styleable.TextInputLayout_prefixTextColor));
        }
        setPrefixText(a.getText(R.styleable.TextInputLayout_prefixText));
    }

    public void setStartIconDrawable(Drawable startIconDrawable) {
        startIconView.setImageDrawable(startIconDrawable);
        // A non-null drawable is tinted, shown, then has its drawable state refreshed. A null
        // drawable hides the icon.
        if (startIconDrawable != null) {
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
            setStartIconVisible(true);
            applyIconTint();
        } else {
            setStartIconVisible(false);
            // Reset listener and associated properties
            setStartIconOnClickListener(null);
            setStartIconOnLongClickListener(null);
            setStartIconContentDescription(null);
        }
    }

    public void setStartIconSize(int size) {
        // Negative sizes throw, and a size equal to the current one skips the IconHelper call.
        if (size < 0) {
            throw new IllegalArgumentException("startIconSize cannot be less than 0");
        }
        if (size != startIconSize) {
            startIconSize = size;
            IconHelper.setIconMinSize(startIconView, size);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Runs after super.onMeasure on every pass, so padding follows any change to the edit
        // text's padding or a newly attached edit text.
        updatePrefixPadding();
    }

    public final void updateVisibility() {
// Only show the container if the start icon or prefix text is visible.
        boolean isStartIconVisible = startIconView.getVisibility() == View.VISIBLE;
        // Example: with prefixText "$", prefixTextHidden false and the icon GONE, both the row and
        // the prefix are VISIBLE. With prefixTextHidden true, both are GONE.
        boolean isPrefixVisible = (prefixText != null && !prefixTextHidden);
        setVisibility(isStartIconVisible || isPrefixVisible ? VISIBLE : GONE);
        prefixTextView.setVisibility(isPrefixVisible ? View.VISIBLE : View.GONE);
        textInputLayout.y();
    }

    public void setStartIconOnLongClickListener(View.OnLongClickListener listener) {
        // Stored so setStartIconOnClickListener can pass the current long-click listener along
        // with the click one.
        startIconLongClickListener = listener;
        IconHelper.setIconOnLongClickListener(startIconView, listener);
    }

    public void setStartIconScaleType(ImageView.ScaleType scaleType) {
        startIconScaleType = scaleType;
        IconHelper.setIconScaleType(startIconView, scaleType);
    }

    public void setStartIconTintList(ColorStateList startIconTintList) {
        // Compared by reference, so a new but equal ColorStateList is still applied again.
        if (this.startIconTintList != startIconTintList) {
            this.startIconTintList = startIconTintList;
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
        }
    }

    public final void applyStartIconAttributes(TypedArrayAccess a) {
        // The end margin is zeroed only when TintHelper.shouldClearMarginEnd holds; the cast
        // relies on the inflated button having margin layout params.
        if (TintHelper.shouldClearMarginEnd(getContext())) {
            // Ensure no margin end.
            ViewMarginsKt.setMarginEnd(
                    (ViewGroup.MarginLayoutParams) startIconView.getLayoutParams(), 0);
        }
        // Both listeners are cleared before any drawable is set.
        setStartIconOnClickListener(null);
        setStartIconOnLongClickListener(null);
        if (a.hasValue(R.styleable.TextInputLayout_startIconTint)) {
            // Tint and mode are read before the drawable so that setStartIconDrawable tints with
            // them.
            startIconTintList =
                    TintHelper.getColorStateList(getContext(), a, R.styleable.TextInputLayout_startIconTint);
        }
        if (a.hasValue(R.styleable.TextInputLayout_startIconTintMode)) {
            // -1 is the fallback read value, and null is the mode returned when parsing yields
            // none.
            startIconTintMode =
                    TintModes.parseTintMode(a.getInt(R.styleable.TextInputLayout_startIconTintMode, -1), null);
        }
        if (a.hasValue(R.styleable.TextInputLayout_startIconDrawable)) {
            setStartIconDrawable(a.getDrawable(R.styleable.TextInputLayout_startIconDrawable));
            // Content description and checkable are read only when a drawable attribute exists.
            // Checkable defaults to true.
            if (a.hasValue(R.styleable.TextInputLayout_startIconContentDescription)) {
                setStartIconContentDescription(
                        a.getText(R.styleable.TextInputLayout_startIconContentDescription));
            }
            setStartIconCheckable(a.getBoolean(R.styleable.TextInputLayout_startIconCheckable, true));
        }
        // A missing minimum size falls back to the material minimum touch target dimension.
        setStartIconSize(
                a.getDimensionPixelSize(
                        R.styleable.TextInputLayout_startIconMinSize,
                        getResources()
                                .getDimensionPixelSize(R.dimen.mtrl_min_touch_target_size)));
        if (a.hasValue(R.styleable.TextInputLayout_startIconScaleType)) {
            // -1 is passed to convertScaleType if the integer cannot be read.
            setStartIconScaleType(
                    IconHelper.convertScaleType(a.getInt(R.styleable.TextInputLayout_startIconScaleType, -1)));
        }
    }

    public void setStartIconTintMode(PorterDuff.Mode startIconTintMode) {
        // Compared by reference, like the tint list, before tint is reapplied with the current
        // list.
        if (this.startIconTintMode != startIconTintMode) {
            this.startIconTintMode = startIconTintMode;
            IconHelper.applyIconTint(textInputLayout, startIconView, startIconTintList, startIconTintMode);
        }
    }

    public void setStartIconContentDescription(CharSequence contentDescription) {
        // Compared by reference with the view's current description, so passing the same object
        // skips the call.
        if (getStartIconContentDescription() != contentDescription) {
            startIconView.setContentDescription(contentDescription);
        }
    }

    public boolean isStartIconVisible() {
        return startIconView.getVisibility() == View.VISIBLE;
    }

    public int getStartIconSize() {
        return startIconSize;
    }

    public void applyIconTint() {
        // Refreshes the icon's drawable state against the current tint list; setStartIconDrawable
        // calls it after the icon is shown.
        IconHelper.refreshIconDrawableState(textInputLayout, startIconView, startIconTintList);
    }

    public CharSequence getPrefixText() {
        return prefixText;
    }

    public ColorStateList getPrefixTextColors() {
        return prefixTextView.getTextColors();
    }

    public ImageView.ScaleType getStartIconScaleType() {
        return startIconScaleType;
    }

    public void setPrefixTextAppearance(int resId) {
        TextAppearanceCompat.setTextAppearance(prefixTextView, resId);
    }

    public TextView getPrefixTextView() {
        return prefixTextView;
    }

    public CharSequence getStartIconContentDescription() {
        return startIconView.getContentDescription();
    }

    public void setStartIconOnClickListener(View.OnClickListener listener) {
        // Passing the stored long-click listener here means setting a click listener keeps the
        // existing long-click one.
        IconHelper.setIconOnClickListener(startIconView, listener, startIconLongClickListener);
    }

    public void setPrefixTextColor(ColorStateList prefixTextColor) {
        prefixTextView.setTextColor(prefixTextColor);
    }

    public void setStartIconCheckable(boolean startIconCheckable) {
        startIconView.setCheckable(startIconCheckable);
    }

    public Drawable getStartIconDrawable() {
        return startIconView.getDrawable();
    }
}
