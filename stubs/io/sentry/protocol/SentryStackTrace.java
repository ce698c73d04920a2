// Stand-in for the crash-report library's stack trace of a reported thread.
package io.sentry.protocol;

import java.util.List;

public class SentryStackTrace {
    public final List frames;
    public Boolean snapshot;

    public SentryStackTrace(List frames) {
        this.frames = frames;
    }
}
