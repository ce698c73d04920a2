// Stand-in for the camera library's monitor of the capture requests in flight.
package monitor;

import concurrent.ObservableFuture;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RequestMonitor {
    public final List<ObservableFuture> requestTasks = Collections.synchronizedList(new ArrayList<>());
}
