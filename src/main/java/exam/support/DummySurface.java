package exam.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;

/**
 * A surface that shows nothing, used when no real surface is given; no frame rate is set on it.
 */
public final class DummySurface extends Surface {
    public DummySurface(SurfaceTexture surfaceTexture) {
        super(surfaceTexture);
    }
}
