// Stand-in for the crash-report library's replay recording: a segment and its events.
package io.sentry;

import java.util.List;

public class k2_2 {
    public final int segmentId;
    public final List<?> payload;

    public k2_2(int segmentId, List<?> payload) {
        this.segmentId = segmentId;
        this.payload = payload;
    }
}
