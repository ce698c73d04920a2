// Stand-in for the replay library's screenshot recorder configuration.
package io.sentry.android.replay;

public class v_2 {
    public final float scaleX, scaleY;

    public v_2(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
