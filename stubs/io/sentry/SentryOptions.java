// Stand-in for the crash-report library's options.
package io.sentry;

public class SentryOptions {
    public boolean attachStacktrace = true;
    /**
     * Null until set, where the library starts with a logger that does nothing.
     */
    public ILogger logger;

    public boolean isAttachStacktrace() {
        return attachStacktrace;
    }

    public JsonSerializer getSerializer() {
        return new JsonSerializer(logger);
    }
}
