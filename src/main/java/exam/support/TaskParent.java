package exam.support;

/**
 * A task whose value is read when its callbacks run.
 */
public class TaskParent {
    public Object value;
}
