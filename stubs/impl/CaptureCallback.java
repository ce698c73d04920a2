// Stand-in for the camera library's capture callback.
package impl;

public class CaptureCallback {
}
