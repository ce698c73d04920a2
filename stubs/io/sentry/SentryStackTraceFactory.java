// Stand-in for the crash-report library's builder of stack frames.
package io.sentry;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SentryStackTraceFactory {
    // One frame (module, function, filename, lineno) per element; the library's own frames are
    // left out unless asked for.
    public List<Map<String, Object>> getStackFrames(StackTraceElement[] elements, boolean includeSentryFrames) {
        // This keeps the thrown order and gives an empty list when there are no frames; Sentry's
        // factory reverses the frames and returns null when there are none.
        final List<Map<String, Object>> frames = new ArrayList<>();
        for (StackTraceElement element : elements) {
            if (!includeSentryFrames && element.getClassName().startsWith("io.sentry.")) {
                continue;
            }
            final Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("module", element.getClassName());
            frame.put("function", element.getMethodName());
            frame.put("filename", element.getFileName());
            frame.put("lineno", element.getLineNumber());
            frames.add(frame);
        }
        return frames;
    }
}
