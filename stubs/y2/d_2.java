// Stand-in for the crash-report library's object serializer (kind 21), also used as a holder of a callback target.
package y2;

import io.sentry.ILogger;
import io.sentry.ObjectWriter;
import io.sentry.SentryLevel;

import java.util.Collection;
import java.util.Map;

public class d_2 {
    public final int kind;
    public final int maxDepth;
    public final Object target;
    private int depth;

    public d_2(int maxDepth, int kind) {
        this.kind = kind;
        this.maxDepth = maxDepth;
        this.target = null;
    }

    public d_2(int kind, Object target) {
        this.kind = kind;
        this.maxDepth = 0;
        this.target = target;
    }

    // Maps become objects and collections arrays; a container nested deeper than maxDepth is
    // logged and written as null. Other objects are written as their string form.
    public void g(ObjectWriter writer, ILogger logger, Object o) {
        if (o == null) {
            writer.nullValue();
        } else if (o instanceof String) {
            writer.value((String) o);
        } else if (o instanceof Boolean) {
            writer.value((Boolean) o);
        } else if (o instanceof Number) {
            writer.value((Number) o);
        } else if (!(o instanceof Map) && !(o instanceof Collection)) {
            // The crash-report library's serializer writes arrays element by element and
            // serializes an unknown object's fields by reflection, where this stub writes their
            // string form instead.
            writer.value(o.toString());
        } else if (depth >= maxDepth) {
            logger.log(SentryLevel.ERROR, "Max depth of %d exceeded.", maxDepth);
            writer.nullValue();
        } else {
            depth++;
            try {
                if (o instanceof Map) {
                    writer.beginObject();
                    for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                        writer.name(String.valueOf(entry.getKey()));
                        g(writer, logger, entry.getValue());
                    }
                    writer.endObject();
                } else {
                    writer.beginArray();
                    for (Object item : (Collection<?>) o) {
                        g(writer, logger, item);
                    }
                    writer.endArray();
                }
            } finally {
                depth--;
            }
        }
    }
}
