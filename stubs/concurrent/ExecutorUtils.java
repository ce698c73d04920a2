// Stand-in for the camera library's executors.
package concurrent;

import java.util.concurrent.Executor;

public final class ExecutorUtils {
    private static final Executor DIRECT = Runnable::run;

    // Runs each task at once on the calling thread.
    public static Executor defaultExecutor() {
        return DIRECT;
    }
}
