// Stand-in for the crash-report library's streaming JSON writer.
package io.sentry.vendor.gson.stream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;

public class JsonWriter {
    // Scope codes on the stack: 1 empty array, 2 array with values, 3 empty object, 4 name
    // written and its value pending, 5 object with members, 6 empty document, 7 document done.
    public final Writer out;
    public int[] stack = new int[32];
    public int stackSize;
    public String deferredName;
    public boolean lenient;

    public JsonWriter(Writer out) {
        this.out = out;
        stack[stackSize++] = 6;
    }

    private void put(String s) {
        try {
            out.write(s);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void expect(boolean ok) {
        if (!ok) {
            throw new IllegalStateException("Nesting problem.");
        }
    }

    public void writeDeferredName() {
        if (deferredName != null) {
            final int top = stack[stackSize - 1];
            expect(top == 3 || top == 5);
            if (top == 5) {
                put(",");
            }
            stack[stackSize - 1] = 4;
            string(deferredName);
            deferredName = null;
        }
    }

    public void beforeValue() {
        final int top = stack[stackSize - 1];
        if (top == 7 && !lenient) {
            throw new IllegalStateException("JSON must have only one top-level value.");
        }
        expect(top != 3 && top != 5);
        if (top == 2) {
            put(",");
        } else if (top == 4) {
            put(":");
        }
        stack[stackSize - 1] = top == 1 ? 2 : top == 4 ? 5 : top == 6 ? 7 : top;
    }

    public void close(int empty, int nonempty, char bracket) {
        final int top = stack[stackSize - 1];
        expect(top == empty || top == nonempty);
        if (deferredName != null) {
            throw new IllegalStateException("Dangling name: " + deferredName);
        }
        stackSize--;
        put(String.valueOf(bracket));
    }

    public void string(String s) {
        final StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                b.append('\\').append(c);
            } else if (c == '\n') {
                b.append("\\n");
            } else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
                b.append(String.format("\\u%04x", (int) c));
            } else {
                b.append(c);
            }
        }
        put(b.append('"').toString());
    }

    public void nullValue() {
        // This always writes the pending name and null, while Gson's writer drops both when
        // serializeNulls is turned off.
        writeDeferredName();
        beforeValue();
        put("null");
    }
}
