// Stand-in for the crash-report library's logger.
package io.sentry;

public interface ILogger {
    void log(SentryLevel level, String message, Object... args);

    void log(SentryLevel level, Throwable throwable, String message, Object... args);
}
