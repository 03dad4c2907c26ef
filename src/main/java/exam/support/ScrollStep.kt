package exam.support

/**
 * Strategy that steps by a fixed fraction ([ratio]) of the engine's extent.
 * Works for both horizontal and vertical; delegates to [ScrollEngine.horizontalExtent]/[ScrollEngine.verticalExtent].
 */
class ScrollStep : ScrollStrategy {
    val ratio: Float = 0.1f

    /**
     * For example, an extent of 800 with ratio 0.1 gives a step of 80.
     */
    override fun stepFor(engine: ScrollEngine, horizontal: Boolean): Float =
        if (horizontal) engine.horizontalExtent() * ratio else engine.verticalExtent() * ratio
}
