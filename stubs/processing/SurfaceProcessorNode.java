// Stand-in for the camera library's single-output surface processor.
package processing;

import android.view.Surface;

import camera.core.SurfaceOutput;

import java.util.HashMap;
import java.util.Map;

public final class SurfaceProcessorNode {
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final OpenGlRenderer renderer = new OpenGlRenderer();
    public boolean released;
}
