/*
 * Playback listener in which every callback does nothing, usable wherever a listener must be
 * supplied.
 */
package exam.support;

public class NoOpListener implements PlaybackListener
    {
    public static NoOpListener instance;

    /**
     * Creates the shared instance lazily; synchronized so that concurrent first calls get the same
     * object. The field is public, so other code can also assign it directly.
     */
    public static synchronized NoOpListener getInstance()
        {
        if(instance == null)
            {
            instance = new NoOpListener();
            }

        return instance;
        }

    @Override
    public void onTrackChanged(BitmapPool3 mediaItem)
        {
        }

    @Override
    public void onPrepared()
        {
        }

    @Override
    public void onSeekStarted(int positionMs)
        {
        }

    @Override
    public void onRateChanged(int rate)
        {
        }

    @Override
    public void onBufferChanged(int buffered)
        {
        }

    @Override
    public void onStop()
        {
        }

    @Override
    public void onError(int code)
        {
        }

    }
