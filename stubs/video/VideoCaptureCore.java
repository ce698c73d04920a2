// Stand-in for the camera library's video capture use case.
package video;

public class VideoCaptureCore {
    public static final VideoCaptureDefaults DEFAULTS = new VideoCaptureDefaults();
}
