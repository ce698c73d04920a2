// Stand-in for the crash-report library's JSON object writer.
package io.sentry;

public interface ObjectWriter {
    ObjectWriter beginObject();

    ObjectWriter endObject();

    ObjectWriter beginArray();

    ObjectWriter endArray();

    ObjectWriter name(String name);

    ObjectWriter value(String value);

    ObjectWriter value(boolean value);

    ObjectWriter value(Boolean value);

    ObjectWriter value(long value);

    ObjectWriter value(double value);

    ObjectWriter value(Number value);

    ObjectWriter value(ILogger logger, Object value);

    ObjectWriter nullValue();

    ObjectWriter n();

    void setLenient(boolean lenient);
}
