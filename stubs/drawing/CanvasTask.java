// Stand-in for the replay recorder's callback run on each view-hierarchy node.
package drawing;

import android.graphics.Canvas;
import android.graphics.Paint;

import io.sentry.android.replay.viewhierarchy.e_2;

public final class CanvasTask {
    public final Object first, second, third;
    public final int kind;

    public CanvasTask(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    public void invoke(e_2 node) {
        if (kind != 2) {
            throw new IllegalStateException("No canvas task of kind " + kind);
        }
        // Kind 2 (recorder, bitmap, canvas): fills the node's bounds with its color.
        Paint paint = new Paint();
        paint.setColor(node.color);
        ((Canvas) third).drawRect(node.bounds, paint);
    }
}
