package exam.support;

/**
 * What scrolls: it reports the extent, in pixels, of its visible content on each axis.
 */
public interface ScrollEngine {
    int horizontalExtent();

    int verticalExtent();
}
