/*
 * Keeps the camera control's capture callbacks and publishes a session config built from them;
 * each update copies the current callbacks into a new builder.
 */
package app.dispatch;

import impl.SessionConfigBuilder;

/**
 * The camera control: holds the repeating capture callbacks and the session config handed to the
 * camera.
 */
public final class CameraControlCore {
    public final CaptureCallbackSet captureCallbackSet = new CaptureCallbackSet();
    // The config the camera last received. Null until the first update.
    public volatile SessionConfigBuilder sessionConfig;

    /** Rebuilds the session config from the registered callbacks; the camera reads sessionConfig. */
    public void updateSessionConfigSynchronous() {
        SessionConfigBuilder config = new SessionConfigBuilder();
        config.repeatingCaptureCallbacks.addAll(captureCallbackSet.callbacks);
        // Assigned only after the builder is filled, so a reader of the volatile field never sees
        // a half-built config.
        sessionConfig = config;
    }
}
