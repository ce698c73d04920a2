// Stand-in for the crash-report library's JSON serializer.
package io.sentry;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public class JsonSerializer {
    // Writes the value as JSON and flushes the writer.
    public void f(Object value, Writer writer) {
        try {
            write(value, writer);
            writer.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void write(Object value, Writer out) throws IOException {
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
        if (value == null || value instanceof Boolean || value instanceof Number) {
            out.write(String.valueOf(value));
        } else if (value instanceof Map) {
            String separator = "";
            out.write('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                out.write(separator);
                string(String.valueOf(entry.getKey()), out);
                out.write(':');
                write(entry.getValue(), out);
                separator = ",";
            }
            out.write('}');
        } else if (value instanceof Collection) {
            String separator = "";
            out.write('[');
            for (Object item : (Collection<?>) value) {
                out.write(separator);
                write(item, out);
                separator = ",";
            }
            out.write(']');
        } else {
            string(value.toString(), out);
        }
    }

    private static void string(String text, Writer out) throws IOException {
        out.write('"');
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                out.write('\\');
                out.write(c);
            } else if (c < 0x20) {
                out.write(String.format("\\u%04x", (int) c));
            } else {
                out.write(c);
            }
        }
        out.write('"');
    }
}
