package exam.support;

import java.util.concurrent.Executor;

/**
 * An executor that runs its tasks one after another.
 */
public interface BitmapPool2 extends Executor {
}
