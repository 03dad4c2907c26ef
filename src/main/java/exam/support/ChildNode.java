package exam.support;

/**
 * A child of a {@link ViewState}; it is stored like a {@link Criterion}.
 */
public class ChildNode extends Criterion {
}
