// Stand-in for the futures library's runner that hands a settled future's outcome to a callback.
package tasks;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class FutureCallbackRunner implements Runnable {
    public interface Callback {
        void onSuccess(Object value);
        void onFailure(Throwable error);
    }

    public final Future future;
    public final Callback callback;

    public FutureCallbackRunner(Future future, Callback callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            // This waits if the future has not settled, while the futures library's runner only
            // reads a future that has already settled.
            value = future.get();
        } catch (Exception e) {
            callback.onFailure(e instanceof ExecutionException ? e.getCause() : e);
            return;
        }
        callback.onSuccess(value);
    }
}
