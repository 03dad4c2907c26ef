package exam.support;

import androidx.lifecycle.ViewModelStore;

/**
 * Has a single abstract method, so a lambda can implement it.
 */
public interface ViewModelStoreOwner {

    /**
     * Returns owned {@link ViewModelStore}
     *
     * @return a {@code ViewModelStore}
     */
    ViewModelStore getViewModelStore();
}
