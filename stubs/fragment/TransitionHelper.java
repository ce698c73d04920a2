// Stand-in for the fragment library's transition implementation base.
package fragment;

import android.graphics.Rect;
import android.view.View;

public class TransitionHelper {
    public static void getBoundsOnScreen(View view, Rect bounds) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        bounds.set(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
