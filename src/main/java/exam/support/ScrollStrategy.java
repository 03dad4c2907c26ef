package exam.support;

/**
 * Decides how far one scroll step moves.
 */
public interface ScrollStrategy {
    /**
     * Returns the step, in pixels, for scrolling the engine's content horizontally or vertically.
     */
    float stepFor(ScrollEngine engine, boolean horizontal);
}
