/*
 * BaseTask2 subclass built with a TaskQueue for its superclass; executing it calls
 * TaskScheduler.cleanup on the owning scheduler.
 */
package exam.support;

public final class CleanupTask extends BaseTask2 {
    public final TaskScheduler owner;

    public CleanupTask(TaskScheduler scheduler, TaskQueue queue) {
        super(queue);
        this.owner = scheduler;
    }

    @Override
    public final void execute(){
        TaskScheduler.cleanup(this.owner);
    }


}
