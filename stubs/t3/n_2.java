// Stand-in for the platform services' API manager: pending completion sources and its handler.
package t3;

import android.os.Handler;
import android.os.Looper;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class n_2 {
    public final Set b = ConcurrentHashMap.newKeySet();
    public final Handler n = new Handler(Looper.getMainLooper());
}
