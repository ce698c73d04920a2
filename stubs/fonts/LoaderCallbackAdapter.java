// Stand-in for the emoji library's loader callback wrapper: reports, then shuts the executor down.
package fonts;

import core.CoreUtils;

import java.util.concurrent.ThreadPoolExecutor;

public class LoaderCallbackAdapter {
    public final CoreUtils callback;
    public final ThreadPoolExecutor executor;

    public LoaderCallbackAdapter(CoreUtils callback, ThreadPoolExecutor executor) {
        this.callback = callback;
        this.executor = executor;
    }

    public void onLoaded(Object metadata) {
        try {
            callback.onLoaded(metadata);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable error) {
        try {
            callback.onFailed(error);
        } finally {
            executor.shutdown();
        }
    }
}
