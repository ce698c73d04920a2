// Stand-in for the replay library's on-disk cache of one replay.
package io.sentry.android.replay;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;

public class i_2 {
    public final File directory;

    public i_2(File directory) {
        this.directory = directory;
    }

    // Stores one value of the ongoing segment in a file named after its key.
    public void q(String key, String value) {
        try {
            Files.writeString(new File(directory, key).toPath(), value);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
