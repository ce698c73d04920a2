/*
 * Stores the requested zoom ratio for later requests and completes the caller's completer with
 * null right away, so the change counts as done once it is stored.
 */
package app.dispatch;

import futures.Completer;

/** Applies a zoom ratio to the capture requests. */
public final class ZoomHandler {
    public volatile float zoomRatio = 1.0f;

    /** Takes the ratio for the next requests and completes the completer with null. */
    public void setZoomRatio(float zoomRatio, Completer completer) {
        this.zoomRatio = zoomRatio;
        completer.set(null);
    }
}
