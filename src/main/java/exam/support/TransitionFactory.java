/*
 * Hands out animators by resource state: one lazily built ValueAnimator2 sharing the given
 * frameTicker is reused for every non-first, memory-cacheable request, and all other requests get
 * NeverMatcher.neverMatcher().
 */
package exam.support;

public class TransitionFactory<R> implements AnimatorProvider<R> {
  public DrawableListener<R> cachedAnimator;
  public final ValueAnimator2.FrameTicker frameTicker;

  public TransitionFactory(ValueAnimator2.FrameTicker frameTicker) {
    this.frameTicker = frameTicker;
  }

  @Override
  public DrawableListener<R> getAnimator(boolean isFirstResource, boolean isMemoryCacheable) {
    if (!isFirstResource && isMemoryCacheable) {
      if (cachedAnimator == null) {
        cachedAnimator = new ValueAnimator2<>(frameTicker);
      }
      return cachedAnimator;
    }
    return NeverMatcher.neverMatcher();
  }
}
