package android.support.v4.app;

/** Stand-in for the old support library's FragmentTransaction, named by Glide 3.8.0's RequestManagerRetriever. */
public abstract class FragmentTransaction {
}
