// Stand-in for the camera library's OpenGL renderer: its state and registered output surfaces.
package processing;

import android.view.Surface;

import java.util.HashSet;
import java.util.Set;

public final class OpenGlRenderer {
    public boolean initialized;
    public Thread glThread;
    public final Set<Surface> surfaces = new HashSet<>();

    public void removeOutputSurface(Surface surface, boolean unregister) {
        if (unregister) {
            surfaces.remove(surface);
        }
    }
}
