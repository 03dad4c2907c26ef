package exam.support;

/**
 * What a {@link HolderSource} hands out.
 */
public interface Holder {
}
