// Stand-in for the camera library's wrapper around a capture session state callback.
package session;

import android.hardware.camera2.CameraCaptureSession;

public class StateCallbackWrapper {
    public final CameraCaptureSession.StateCallback delegate;

    public StateCallbackWrapper(CameraCaptureSession.StateCallback delegate) {
        this.delegate = delegate;
    }
}
