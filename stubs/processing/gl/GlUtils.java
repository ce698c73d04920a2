// Stand-in for the camera library's GL state checks.
package processing.gl;

public final class GlUtils {
    public static void checkInitialized(boolean initialized, boolean expected) {
        if (initialized != expected) {
            throw new IllegalStateException("Renderer initialized: " + initialized);
        }
    }

    public static void checkGlThread(Thread glThread) {
        if (Thread.currentThread() != glThread) {
            throw new IllegalStateException("Not on the GL thread.");
        }
    }
}
