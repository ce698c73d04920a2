// Stand-in for the crash-report library's JSON serializer.
package io.sentry;

import app.sentry.core.MultiTypeHolder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonSerializer {
    public final ILogger logger;

    public JsonSerializer(ILogger logger) {
        this.logger = logger;
    }

    // Writes the value through the JSON object writer (up to 100 levels deep) and flushes the writer.
    public void f(Object value, Writer writer) {
        Map<Object, Object> fields = new LinkedHashMap<>();
        if (value instanceof k2_2) {
            fields.put("segment_id", ((k2_2) value).segmentId);
            fields.put("payload", ((k2_2) value).payload);
            value = fields;
        } else if (value instanceof v4_2) {
            fields.put("trace_id", ((v4_2) value).traceId);
            fields.put("span_id", ((v4_2) value).spanId);
            value = fields;
        }
        // The depth is fixed at 100 here, while Sentry's serializer reads it from the options' max
        // depth.
        new MultiTypeHolder(writer, 100).value(logger, value);
        try {
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
