/*
 * Adapts a CaptureResult to the CaptureInfo interface by passing each call straight to the wrapped
 * delegate, keeping no state of its own; config, status and timestamp all come from the delegate.
 */
package app.camera;

import camera.core.CaptureInfo;

import camera.impl.CaptureResult;
import camera.impl.CaptureStatus;

import camera.utils.CaptureConfig;

public final class ForwardingCamera implements CaptureInfo {
    public final CaptureResult delegate;

    public ForwardingCamera(CaptureResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void applyConfig(CaptureConfig config) {
        delegate.applyConfig(config);
    }

    @Override
    public final CaptureStatus getStatus() {
        return delegate.getStatus();
    }

    @Override
    public final long getTimestamp() {
        return delegate.getTimestamp();
    }
}
