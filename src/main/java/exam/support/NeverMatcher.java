/*
 * Shared do-nothing DrawableListener whose onResourceReady always returns false, plus a factory
 * that returns that same instance whatever flags it is given. Only one listener and one factory
 * are created, held in static fields.
 */
package exam.support;

public class NeverMatcher<R> implements DrawableListener<R> {
    public static final NeverMatcher<?> NEVER_MATCHER = new NeverMatcher<>();
    public static final AnimatorProvider<?> NEVER_MATCHER_FACTORY = new NeverMatcherFactory<>();

    public static <R> DrawableListener<R> neverMatcher(){
        // The cast from the wildcard is unchecked; one instance serves every R because
        // onResourceReady takes only Object and a target.
        return (DrawableListener<R>) NEVER_MATCHER;
    }

    public static <R> AnimatorProvider<R> neverMatcherFactory(){
        return (AnimatorProvider<R>) NEVER_MATCHER_FACTORY;
    }

    public static class NeverMatcherFactory<R> implements AnimatorProvider<R> {
        @Override
        public DrawableListener<R> create(boolean isFirstResource, boolean isMemoryCacheable) {
            // Both flags are ignored, so every call returns the shared NEVER_MATCHER.
            return NeverMatcher.getNeverMatcher();
        }
    }

    public static NeverMatcher getNeverMatcher() {
        return NEVER_MATCHER;
    }

    @Override
    public boolean onResourceReady(Object model, DrawableListener.DrawableTarget target) {
        return false;
    }
}
