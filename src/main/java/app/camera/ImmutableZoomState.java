/*
 * Value object holding a zoom ratio, its maximum and minimum, and a linear zoom, all fixed at
 * construction. from() copies the four floats out of a ZoomStateImpl, so later changes to that
 * source do not show here. equals and hashCode both use all four fields by their bit patterns,
 * which keeps the two consistent.
 */
package app.camera;

import camera.core.ZoomState;

import camera2.ZoomStateImpl;

public final class ImmutableZoomState implements ZoomState {

    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(final float zoomRatio,
            final float maxZoomRatio,
            final float minZoomRatio,
            final float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    public static ImmutableZoomState from(ZoomStateImpl cameraZoomInfo) {
        return new ImmutableZoomState(cameraZoomInfo.zoomRatio,
                cameraZoomInfo.maxZoomRatio,
                cameraZoomInfo.minZoomRatio,
                cameraZoomInfo.linearZoom);
    }

    @Override
    public final float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public final float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public final float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof ImmutableZoomState) {
            ImmutableZoomState other = (ImmutableZoomState) o;
            // Comparing floatToIntBits values rather than using == makes NaN equal to NaN and
            // treats 0.0f and -0.0f as different.
            return (Float.floatToIntBits(this.zoomRatio)
                    == Float.floatToIntBits(other.zoomRatio)) && (Float.floatToIntBits(this.maxZoomRatio)
                    == Float.floatToIntBits(other.maxZoomRatio)) && (Float.floatToIntBits(this.minZoomRatio)
                    == Float.floatToIntBits(other.minZoomRatio)) && (Float.floatToIntBits(this.linearZoom)
                    == Float.floatToIntBits(other.linearZoom));
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in turn by multiplying the running hash by 1000003 and XOR-ing in
        // the field's bits; with all four fields equal to 0.0f the result is 1000003 to the fourth
        // power, wrapped to int.
        int h = 1;
        h *= 1000003;
        h ^= Float.floatToIntBits(this.zoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.maxZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.minZoomRatio);
        h *= 1000003;
        h ^= Float.floatToIntBits(this.linearZoom);
        return h;
    }

    @Override
    public final String toString() {
        return "ImmutableZoomState{"
                + "zoomRatio=" + this.zoomRatio + ", "
                + "maxZoomRatio=" + this.maxZoomRatio + ", "
                + "minZoomRatio=" + this.minZoomRatio + ", "
                + "linearZoom=" + this.linearZoom
                + "}";
    }
}
