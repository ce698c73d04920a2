// Stand-in for the crash-report library's span (trace) context.
package io.sentry;

public class v4_2 {
    public final String traceId, spanId;

    public v4_2(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }
}
