// Stand-in for the camera library's monitor of the capture requests in flight.
package monitor;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestMonitor {
    public final List<ListenableFuture> requestTasks = Collections.synchronizedList(new ArrayList<>());
}
