// Stand-in for the crash-report library's log levels.
package io.sentry;

public enum SentryLevel {
    INFO,
    ERROR
}
