package exam.support;

/**
 * The animation of one chart: its progress from 0 to 1 and whether it runs.
 */
public class ChartAnimator implements Lifecycle {
    public final ChartConfig config;
    public float progress;
    public boolean running;
    public boolean released;

    public ChartAnimator(ChartConfig config) {
        this.config = config;
    }

    /** Sets the progress, clamped to 0..1. */
    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(1f, progress));
    }

    @Override
    public void start() {
        if (!released) {
            running = true;
        }
    }

    @Override
    public void stop() {
        running = false;
    }

    @Override
    public void release() {
        running = false;
        released = true;
    }
}
