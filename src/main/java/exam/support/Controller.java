package exam.support;

/**
 * Controls the screen made for one item.
 */
public interface Controller {
}
