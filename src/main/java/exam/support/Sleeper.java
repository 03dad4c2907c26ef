/*
 * Sleep abstraction whose SYSTEM instance blocks the calling thread via Thread.sleep.
 */
package exam.support;

public interface Sleeper
    {
    Sleeper SYSTEM = new Sleeper()
        {
        @Override
        public void sleep(long millis) throws InterruptedException
            {
            Thread.sleep(millis);
            }
        };

    void sleep(long millis) throws InterruptedException;
    }
