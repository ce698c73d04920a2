// Stand-in for the Flutter plugin's replay recorder.
package io.sentry.flutter;

import io.sentry.android.replay.v_2;

import java.io.File;

public class SentryFlutterReplayRecorder {
    public File directory;
    public v_2 config;

    // Starts recording into the cache directory (made if missing) with the configuration.
    public static void l(SentryFlutterReplayRecorder recorder, String cacheDirectory, v_2 config) {
        File dir = new File(cacheDirectory);
        dir.mkdirs();
        recorder.directory = dir;
        recorder.config = config;
    }
}
