// Stand-in for the camera library's single-output surface processor.
package processing;

import java.util.HashMap;
import java.util.Map;

public final class SurfaceProcessorNode {
    public final Map<Object, Object> outputSurfaces = new HashMap<>();
    public final OpenGlRenderer renderer = new OpenGlRenderer();
    public boolean released;
}
