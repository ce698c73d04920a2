/*
 * Checks that ForwardingCamera hands applyConfig, getStatus and getTimestamp straight to the
 * wrapped CaptureResult: the config arrives once and unchanged, the status is the very same
 * instance, and the timestamp is the wrapped value.
 */
package app.camera;

import static org.junit.Assert.*;

import camera.impl.CaptureResult;
import camera.impl.CaptureStatus;
import camera.utils.CaptureConfig;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ForwardingCameraTest {
    @Test
    public void callsGoToTheWrappedResult() {
        CaptureStatus status = new CaptureStatus();
        List<CaptureConfig> applied = new ArrayList<>();
        ForwardingCamera camera = new ForwardingCamera(new CaptureResult() {
            public void applyConfig(CaptureConfig config) {
                applied.add(config);
            }

            public CaptureStatus getStatus() {
                return status;
            }

            public long getTimestamp() {
                // A non-default value, so a forwarder that returned 0 could not pass.
                return 42L;
            }
        });
        CaptureConfig config = new CaptureConfig();
        camera.applyConfig(config);
        assertEquals(List.of(config), applied);
        assertSame(status, camera.getStatus());
        assertEquals(42L, camera.getTimestamp());
    }
}
