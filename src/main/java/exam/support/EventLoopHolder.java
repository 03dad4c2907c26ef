package exam.support;

/**
 * Keeps one event loop per thread.
 */
public final class EventLoopHolder {
    public static final EventLoopHolder INSTANCE = new EventLoopHolder();

    private final ThreadLocal<EventLoop> loops = new ThreadLocal<>();

    private EventLoopHolder() {
    }

    /** The calling thread's loop, made on first use. */
    public EventLoop getEventLoop() {
        EventLoop loop = loops.get();
        if (loop == null) {
            loop = new EventLoop(true);
            loops.set(loop);
        }
        return loop;
    }

    /** A new loop that belongs to no thread. */
    public EventLoop createEventLoop() {
        return new EventLoop(false);
    }
}
