// Stand-in for the camera library's capture information.
package camera.core;

import camera.impl.CaptureStatus;
import camera.utils.CaptureConfig;

public interface CaptureInfo {
    void applyConfig(CaptureConfig config);

    CaptureStatus getStatus();

    long getTimestamp();
}
