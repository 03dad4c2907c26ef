package exam.support;

/**
 * Something that can be turned into an {@link Expression} over values of type {@code S}.
 */
public interface Expressible<S> {
}
