// Stand-in for the camera library's surface request.
package camera.core;

import android.util.Size;
import android.view.Surface;

import java.util.concurrent.Executor;

import util.Consumer;

public class SurfaceRequest {
    public final Size resolution;
    public Surface surface;
    public Executor executor;
    public Consumer resultListener;
    public boolean willNotProvide;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public void supplySurface(Surface surface, Executor executor, Consumer resultListener) {
        // A later call simply overwrites the surface here, unlike the camera library, which
        // refuses a second surface and tells that listener so.
        this.surface = surface;
        this.executor = executor;
        this.resultListener = resultListener;
    }

    public boolean isServiced() {
        return surface != null || willNotProvide;
    }

    public void willNotProvideSurface() {
        willNotProvide = true;
    }

    // Called by the camera when it no longer uses the supplied surface.
    public void surfaceDone(int resultCode) {
        SurfaceResult result = new SurfaceResult(resultCode, surface);
        executor.execute(() -> resultListener.accept(result));
    }
}
