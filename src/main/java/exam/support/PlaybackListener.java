package exam.support;

/**
 * Told about the events of a player.
 */
public interface PlaybackListener {
    void onTrackChanged(BitmapPool3 mediaItem);

    void onPrepared();

    void onSeekStarted(int positionMs);

    void onRateChanged(int rate);

    void onBufferChanged(int buffered);

    void onStop();

    void onError(int code);
}
