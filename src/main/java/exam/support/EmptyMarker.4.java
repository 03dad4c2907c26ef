package exam.support;

/**
 * Final class with no members; it holds no state.
 */
public final class EmptyMarker {
}
