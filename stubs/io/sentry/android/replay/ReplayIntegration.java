// Stand-in for the replay library's integration, which collects the recorded frames.
package io.sentry.android.replay;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class ReplayIntegration implements u_2 {
    public final List<Bitmap> frames = new ArrayList<>();

    public void z(Bitmap screenshot) {
        frames.add(screenshot);
    }
}
