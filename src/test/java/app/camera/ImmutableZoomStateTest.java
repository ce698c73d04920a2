/*
 * Checks that ImmutableZoomState.from snapshots a ZoomStateImpl, and that equality, hashing and
 * toString work over its four floats.
 */
package app.camera;

import static org.junit.Assert.*;

import camera2.ZoomStateImpl;
import org.junit.Test;

public class ImmutableZoomStateTest {
    @Test
    public void fromCopiesValuesAndComparesBitPatterns() {
        ZoomStateImpl source = new ZoomStateImpl(2f, 8f, 1f, Float.NaN);
        ImmutableZoomState state = ImmutableZoomState.from(source);
        // A later change to the source must not show in the snapshot.
        source.setZoomRatio(4f);
        ImmutableZoomState same = new ImmutableZoomState(2f, 8f, 1f, Float.NaN);
        assertEquals(same, state);
        assertEquals(same.hashCode(), state.hashCode());
        assertEquals("ImmutableZoomState{zoomRatio=2.0, maxZoomRatio=8.0, minZoomRatio=1.0, linearZoom=NaN}",
                state.toString());
        // 0f and -0f compare equal with == but differ in bits, so these states must be unequal;
        // the NaN case above still matches itself.
        assertNotEquals(new ImmutableZoomState(0f, 8f, 1f, 0f), new ImmutableZoomState(-0f, 8f, 1f, 0f));
    }
}
