package exam.support;

/**
 * Names an item for which screens are made.
 */
public interface ItemKey {
}
