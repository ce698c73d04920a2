// Stand-in for the replay library's screenshot recorder.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.Lazy;
import kotlin.LazyKt;

public class t_2 {
    public final Lazy<Matrix> V;
    public final u_2 P;
    public Bitmap Y;
    public final AtomicBoolean W = new AtomicBoolean();

    public t_2(v_2 config, u_2 callback) {
        this.P = callback;
        // Scales view coordinates down to the recording size; built on first use.
        this.V = LazyKt.lazy(() -> {
            Matrix matrix = new Matrix();
            matrix.preScale(config.scaleX, config.scaleY);
            return matrix;
        });
    }
}
