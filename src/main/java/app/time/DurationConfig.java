/*
 * A single process-wide mutable int, 0 until something assigns it.
 */
package app.time;

/**
 * Initialized before Duration's constants are set; Duration reads value for that.
 */
public final class DurationConfig {
    public static int value;
}
