/*
 * Declares a final subclass of BaseTask that adds no members, so all of its behavior comes from
 * BaseTask.
 */
package exam.support;

public final class TaskRunnerImpl extends BaseTask {
}
