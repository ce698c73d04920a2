// Stand-in for the camera library's session config builder.
package impl;

import java.util.ArrayList;
import java.util.List;

public class SessionConfigBuilder {
    public final CaptureConfigBuilder captureConfigBuilder = new CaptureConfigBuilder();
    public final List<CaptureCallback> repeatingCaptureCallbacks = new ArrayList<>();

    public static class CaptureConfigBuilder {
        public final List<CaptureCallback> cameraCaptureCallbacks = new ArrayList<>();
    }
}
