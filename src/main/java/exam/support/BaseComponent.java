package exam.support;

/**
 * Base of the widgets; it has no members of its own.
 */
public class BaseComponent {
}
