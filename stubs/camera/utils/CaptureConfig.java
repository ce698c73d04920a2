// Stand-in for the camera library's capture configuration.
package camera.utils;

public final class CaptureConfig {
}
