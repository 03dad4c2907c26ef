package android.support.v4.app;

/**
 * Stand-in for the old support library's FragmentActivity, only so that Glide 3.8.0's
 * {@code Glide.with(FragmentActivity)} overload resolves; the app's activities are AndroidX ones.
 */
public class FragmentActivity extends android.app.Activity {
}
