// Stand-in for the camera core's utilities: logging, futures and the emoji loader callback.
package core;

import android.util.Log;

public class CoreUtils {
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
