// Stand-in for the coroutine library's channel of requests.
package flow;

import continuation.ContinuationHandle;
import java.util.ArrayDeque;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import message.Request;

public final class Sender {
    public final int capacity;
    public final ArrayDeque<Request> requests = new ArrayDeque<>();
    private final ArrayDeque<Object[]> waiting = new ArrayDeque<>();

    public Sender(int capacity) {
        this.capacity = capacity;
    }

    public synchronized Object send(Request request, ContinuationHandle sender) {
        if (requests.size() < capacity) {
            requests.add(request);
            return Unit.INSTANCE;
        }
        waiting.add(new Object[] {request, sender});
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }

    /**
     * An empty channel gives null here, where the coroutine library's receive suspends until a
     * request arrives.
     */
    public Request take() {
        Request taken;
        Object[] resumed = null;
        synchronized (this) {
            if (requests.isEmpty() && !waiting.isEmpty()) {
                resumed = waiting.poll();
                taken = (Request) resumed[0];
            } else {
                taken = requests.poll();
                if (!waiting.isEmpty()) {
                    resumed = waiting.poll();
                    requests.add((Request) resumed[0]);
                }
            }
        }
        if (resumed != null) {
            ((ContinuationHandle) resumed[1]).resumeWith(Unit.INSTANCE);
        }
        return taken;
    }
}
