package exam.support;

/**
 * Who a session event is for.
 */
public interface EventTarget {
}
