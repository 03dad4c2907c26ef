/*
 * Turns an easing type into a function that maps elapsed time and total duration to progress.
 */
package exam.support;

/**
 * Easing curves for animations.
 */
public final class Easing {
    private Easing() {
    }

    public enum EasingType {
        Linear,
        EaseInOutSine
    }

    /**
     * Maps elapsed time over duration to progress from 0 to 1.
     */
    public interface Interpolator {
        float getValue(long elapsed, long duration);
    }

    public static Interpolator interpolatorOf(EasingType type) {
        switch (type) {
            case EaseInOutSine:
                // Half a cosine wave: elapsed 0 gives 0, half the duration gives 0.5, the full
                // duration gives 1.
                return (elapsed, duration) ->
                        (float) (-0.5 * (Math.cos(Math.PI * elapsed / duration) - 1));
            default:
                // elapsed is cast to float before dividing, so 250 of 1000 gives 0.25 and not
                // integer 0.
                return (elapsed, duration) -> (float) elapsed / duration;
        }
    }
}
