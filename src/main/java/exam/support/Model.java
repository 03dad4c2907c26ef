package exam.support;

/**
 * A model whose key identifies it.
 */
public interface Model {
    Object getKey();
}
