/*
 * Checks that Duration.zeroToMillis() returns 0 and that INFINITE equals Long.MAX_VALUE.
 */
package app.time;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DurationTest {
    @Test
    public void zeroToMillisConvertsZeroNanosecondsToZero() {
        assertEquals(0L, Duration.zeroToMillis());
        assertEquals(Long.MAX_VALUE, Duration.INFINITE);
    }
}
