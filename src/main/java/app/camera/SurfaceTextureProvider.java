/*
 * Answers a surface request with a new Surface backed by a SurfaceTexture sized to the requested
 * resolution, and arranges for both to be released when the request finishes.
 */
package app.camera;

import camera.core.SurfaceProvider;
import camera.core.SurfaceRequest;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import concurrent.ExecutorUtils;

public final class SurfaceTextureProvider implements SurfaceProvider {

    @Override
    public final void provideSurface(SurfaceRequest surfaceRequest) {
        final SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(surfaceRequest.resolution.getWidth(),
                surfaceRequest.resolution.getHeight());
        // Detaching right after creation leaves the texture without a GL context, so it can later
        // be attached to another one.
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);
        // Kind 0 releases the surface and its texture once the request is done.
        surfaceRequest.supplySurface(surface,
                ExecutorUtils.defaultExecutor(),
                new CallbackConsumer(
                        surface,
                        0,
                        surfaceTexture));
    }
}
