/*
 * Creates one ChartAnimator per ChartConfig, in list order, and forwards start, stop, release and
 * progress updates to each of them in that order.
 */
package exam.support;

import java.util.ArrayList;
import java.util.List;

public class CompositeLifecycle implements Lifecycle {
    /**
     * Filled once by the constructor; the forwarding methods iterate it as it stands.
     */
    public final List<ChartAnimator> items = new ArrayList<>();

    public CompositeLifecycle(List<ChartConfig> configs) {
        for(ChartConfig config : configs) {
            items.add(new ChartAnimator(config));
        }

    }

    @Override
    public void release() {
        for(ChartAnimator item : items) {
            item.release();
        }
    }

    public void setProgress(float progress) {
        for(ChartAnimator item : items) {
            item.setProgress(progress);
        }
    }

    @Override
    public void start() {
        for(ChartAnimator item : items) {
            item.start();
        }
    }

    @Override
    public void stop() {
        for(ChartAnimator item : items) {
            item.stop();
        }
    }
}
