/*
 * Checks that SurfaceTextureProvider answers a SurfaceRequest with a surface built on a
 * SurfaceTexture and installs a CallbackConsumer holding that same texture as the result listener,
 * and that completing the request releases the surface.
 */
package app.camera;

import static org.junit.Assert.*;

import android.util.Size;
import android.view.Surface;
import camera.core.SurfaceRequest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SurfaceTextureProviderTest {
    @Test
    public void suppliesASurfaceAndReleasesItWhenDone() {
        SurfaceRequest request = new SurfaceRequest(new Size(640, 480));
        new SurfaceTextureProvider().provideSurface(request);
        Surface surface = request.surface;
        CallbackConsumer consumer = (CallbackConsumer) request.resultListener;
        assertSame(consumer.second, Shadows.shadowOf(surface).getSurfaceTexture());
        request.surfaceDone(0);
        assertFalse(surface.isValid());
    }
}
