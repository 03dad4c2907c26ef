package exam.support;

/**
 * A continuation that passes its result on to the completion it was made for, if any.
 */
public abstract class ContinuationBase implements Continuation<Object> {
    private final Continuation<Object> completion;

    /** The task this continuation belongs to, set when it is attached to one. */
    public TaskContext task;

    public ContinuationBase() {
        this(null);
    }

    public ContinuationBase(Continuation<Object> completion) {
        this.completion = completion;
    }

    public final Continuation<Object> getCompletion() {
        return completion;
    }

    public TaskContext getTask() {
        return task;
    }

    @Override
    public ContextBase getContext() {
        return completion != null ? completion.getContext() : EmptyContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        if (completion != null) {
            completion.resumeWith(result);
        }
    }
}
