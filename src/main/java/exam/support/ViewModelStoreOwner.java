package exam.support;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ViewModelStoreOwner {

    /**
     * Returns owned {@link xv3}
     *
     * @return a {@code xv3}
     */
    xv3 getViewModelStore();
}
