// Stand-in for the crash-report library's observer that keeps the scope on disk.
package io.sentry.cache;

import io.sentry.SentryOptions;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.io.Writer;
import java.nio.file.Files;

public class g_2 {
    public final SentryOptions options;
    public final File directory;

    public g_2(SentryOptions options, File directory) {
        this.options = options;
        this.directory = directory;
    }

    // Writes the value as JSON into the named file of the directory.
    public void p(Object value, String fileName) {
        try (Writer writer = Files.newBufferedWriter(new File(directory, fileName).toPath())) {
            options.getSerializer().f(value, writer);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
