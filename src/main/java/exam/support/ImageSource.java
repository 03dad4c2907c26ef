package exam.support;

/**
 * A place images are loaded from.
 */
public interface ImageSource {
}
