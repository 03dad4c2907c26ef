package exam.support;

/**
 * Type of the extra, always null, argument that tells a synthetic constructor apart from a
 * declared one with the same parameters.
 */
public final class ConstructorMarker {
    private ConstructorMarker() {
    }
}
