package android.support.v4.app;

/**
 * Stand-in for the old support library's Fragment (com.android.support:support-fragment, not used by
 * this app): Glide 3.8.0 has {@code Glide.with(Fragment)} overloads for it, which javac must see to pick
 * the overload for the app's AndroidX arguments. Nothing here is ever instantiated.
 */
public class Fragment {
}
