// Stand-in for the crash-report library's reported thread.
package io.sentry.protocol;

public class SentryThread {
    public String name;
    public int priority;
    public long id;
    public boolean daemon;
    public String state;
    public boolean crashed;
    public SentryStackTrace stacktrace;
}
