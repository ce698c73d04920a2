// Stand-in for the camera library's processor output surface.
package processing;

import camera.core.SurfaceOutput;

public final class SurfaceOutputImpl implements SurfaceOutput {
    public boolean closed;

    @Override
    public void close() {
        closed = true;
    }
}
