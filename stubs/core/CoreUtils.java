// Stand-in for the camera core's utilities: logging, futures and the emoji loader callback.
package core;

import android.util.Log;

public class CoreUtils {
    // As the emoji loader callback: what loading gave.
    public Object metadata;
    public Throwable failure;

    public void onLoaded(Object metadata) {
        this.metadata = metadata;
    }

    public void onFailed(Throwable failure) {
        this.failure = failure;
    }

    // Hands a fresh completer to the resolver and returns the future that it settles.
    public interface Resolver {
        void attach(futures.Completer completer) throws Exception;
    }

    public static futures.SafeFuture getFuture(Resolver resolver) {
        futures.Completer completer = new futures.Completer();
        try {
            resolver.attach(completer);
        } catch (Exception e) {
            completer.setException(e);
        }
        return new futures.SafeFuture(completer.future);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    public static void error(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
