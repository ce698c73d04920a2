// Stand-in for the camera library's default video capture config.
package video;

public class VideoCaptureDefaults {
}
