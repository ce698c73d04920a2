// Stand-in for the camera library's capture result.
package camera.impl;

import camera.core.CaptureInfo;

public interface CaptureResult extends CaptureInfo {
}
