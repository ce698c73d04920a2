// Stand-in for the camera library's capture status value.
package camera.impl;

public final class CaptureStatus {
}
