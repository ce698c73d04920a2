// Stand-in for the camera library's screen flash, which the app's UI implements.
package controls;

import core.ScreenFlashListener;

public interface ScreenFlash {
    void apply(long expirationTimeMillis, ScreenFlashListener listener);
}
