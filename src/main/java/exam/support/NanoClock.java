/*
 * Clock whose nanoTime reads System.nanoTime, exposed as a shared INSTANCE.
 */
package exam.support;

public final class NanoClock extends Clock
    {
    public static final NanoClock INSTANCE = new NanoClock();

    @Override
    public long nanoTime()
        {
        return java.lang.System.nanoTime();
        }

    }
