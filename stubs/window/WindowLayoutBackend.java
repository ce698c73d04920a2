// Stand-in for the window library's layout backend: layout info per activity, as the device reports it.
package window;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public final class WindowLayoutBackend {
    public LayoutCallback callback;
    public final Map<Activity, Object> layouts = new HashMap<>();

    public Object getLayoutInfo(Activity activity) {
        return layouts.get(activity);
    }
}
