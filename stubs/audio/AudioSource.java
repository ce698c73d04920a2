// Stand-in for the camera library's audio source; state 1 (ordinal 0) until started.
package audio;

import java.util.concurrent.Executor;

public class AudioSource {
    public int state = 1;
    public Executor callbackExecutor;
    public io.sentry.p3_2 audioCallback;
}
