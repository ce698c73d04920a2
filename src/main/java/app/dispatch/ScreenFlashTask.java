/*
 * Holds the ScreenFlash for a pre-capture flash step; it only carries that reference, which is set
 * once in the constructor.
 */
package app.dispatch;

import controls.ScreenFlash;

/** The pre-capture step that lights the screen as a flash before a front-camera capture. */
public final class ScreenFlashTask {
    public final ScreenFlash screenFlash;

    public ScreenFlashTask(ScreenFlash screenFlash) {
        this.screenFlash = screenFlash;
    }
}
