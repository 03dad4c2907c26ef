package exam.support;

/**
 * Tells the API manager whether the app went to the background: idle checks then run less often.
 */
public final class AppStateListener implements AppStateMonitor.Listener {
    public final GoogleApiManager manager;

    public AppStateListener(GoogleApiManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBackgroundStateChanged(boolean background) {
        manager.handler.sendMessage(manager.handler.obtainMessage(1, Boolean.valueOf(background)));
    }
}
