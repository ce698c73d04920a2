/*
 * Groups what a zoom change works with: an active flag, the current zoom state, the handler that
 * takes new ratios, the camera control, and the last state published to observers. Its only logic
 * is updateLiveData, which replaces liveZoomState and nothing more.
 */
package app.dispatch;

import camera.core.ZoomState;

import camera2.ZoomStateImpl;

/** Zoom control of a camera: the current zoom state and where zoom changes are applied. */
public final class ZoomController {
    public volatile boolean active;
    public final ZoomStateImpl currentZoomState;
    public final ZoomHandler zoomImpl;
    public final CameraControlCore cameraControl;
    // The last published zoom state, as observers of the zoom state see it.
    public volatile ZoomState liveZoomState;

    public ZoomController(ZoomStateImpl currentZoomState, ZoomHandler zoomImpl, CameraControlCore cameraControl) {
        this.currentZoomState = currentZoomState;
        this.zoomImpl = zoomImpl;
        this.cameraControl = cameraControl;
    }

    /** Publishes a zoom state to the observers. */
    public void updateLiveData(ZoomState state) {
        this.liveZoomState = state;
    }
}
