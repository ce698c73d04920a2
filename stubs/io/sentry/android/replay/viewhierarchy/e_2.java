// Stand-in for the replay library's view-hierarchy node.
package io.sentry.android.replay.viewhierarchy;

import android.graphics.Rect;

import drawing.CanvasTask;

import java.util.ArrayList;
import java.util.List;

public class e_2 {
    public final Rect bounds;
    public final int color;
    public final List<e_2> children = new ArrayList<>();

    public e_2(Rect bounds, int color) {
        this.bounds = bounds;
        this.color = color;
    }

    // Runs the task on this node, then on its children, depth first.
    public void c(CanvasTask task) {
        task.invoke(this);
        // Children are always visited here; in the replay library, a callback that returns false
        // stops the descent.
        for (e_2 child : children) {
            child.c(task);
        }
    }
}
