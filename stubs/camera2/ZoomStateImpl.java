// Stand-in for the camera2 layer's mutable zoom state.
package camera2;

/**
 * Setting the ratio here skips the library's range check and its update of the linear zoom.
 */
public class ZoomStateImpl {
    public float zoomRatio;
    public float maxZoomRatio;
    public float minZoomRatio;
    public float linearZoom;

    public ZoomStateImpl(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public void setZoomRatio(float zoomRatio) {
        this.zoomRatio = zoomRatio;
    }
}
