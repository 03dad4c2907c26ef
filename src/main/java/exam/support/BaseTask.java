package exam.support;

/**
 * Base of the task runners; it has no members of its own.
 */
public class BaseTask {
}
