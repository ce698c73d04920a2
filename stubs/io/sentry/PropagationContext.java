// Stand-in for the crash-report library's trace ids carried by a scope.
package io.sentry;

public class PropagationContext {
    public final String traceId, spanId;

    public PropagationContext(String traceId, String spanId) {
        this.traceId = traceId;
        this.spanId = spanId;
    }

    public v4_2 x() {
        return new v4_2(traceId, spanId);
    }
}
