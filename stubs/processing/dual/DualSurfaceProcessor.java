// Stand-in for the camera library's dual-input surface processor.
package processing.dual;

import android.view.Surface;

import camera.core.SurfaceOutput;

import java.util.HashMap;
import java.util.Map;

import processing.OpenGlRenderer;

public final class DualSurfaceProcessor {
    public final Map<SurfaceOutput, Surface> outputSurfaces = new HashMap<>();
    public final OpenGlRenderer renderer = new OpenGlRenderer();
    public boolean released;
}
