package exam.support;

/**
 * Supplies a value on request.
 */
public interface Getter {
    Object get();
}
