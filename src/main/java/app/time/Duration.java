package app.time;

public abstract class Duration implements Comparable<Duration> {
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        // Reading the field makes sure DurationConfig is initialized first.
        int config = DurationConfig.value;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    // Converts a zero raw duration to whole milliseconds. The lowest bit of the raw
    // value tells whether it is stored in milliseconds (1) or nanoseconds (0).
    public static final long zeroToMillis() {
        long millis = 0L;
        long rawValue = 0L;
        int unitBit = (int) rawValue & 1;
        boolean inMillis = unitBit == 1;
        // A millisecond value that is not infinite skips this branch and leaves millis at 0.
        // Everything else goes through the unit handling below.
        if (!inMillis || rawValue == INFINITE || rawValue == NEG_INFINITE) {
            DurationUnit unit = DurationUnit.MILLISECONDS;
            if (rawValue == INFINITE) {
                millis = Long.MAX_VALUE;
            } else if (rawValue == NEG_INFINITE) {
                millis = Long.MIN_VALUE;
            } else {
                DurationUnit sourceUnit;
                if (unitBit == 0) {
                    sourceUnit = DurationUnit.NANOSECONDS;
                } else {
                    sourceUnit = unit;
                }
                // With rawValue 0 the low bit is 0, so the source unit is nanoseconds, and 0 ns
                // converts to 0 ms. This method always returns 0.
                millis = unit.timeUnit.convert(0L, sourceUnit.timeUnit);
            }
        }
        return millis;
    }
}
