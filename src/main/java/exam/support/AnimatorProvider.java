package exam.support;

/**
 * Gives the animation to run when a resource is ready; an implementation provides
 * {@link #create} or {@link #getAnimator}, each defaulting to the other.
 */
public interface AnimatorProvider<R> {
    default DrawableListener<R> create(boolean isFirstResource, boolean isMemoryCacheable) {
        return getAnimator(isFirstResource, isMemoryCacheable);
    }

    default DrawableListener<R> getAnimator(boolean isFirstResource, boolean isMemoryCacheable) {
        return create(isFirstResource, isMemoryCacheable);
    }
}
