// Stand-in for the camera library's executor that runs tasks one at a time, in order.
package threading;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SequentialExecutor implements Executor {
    public final Executor delegate;
    // The running task stays at the head, so only a task added to an empty queue starts a drain.
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SequentialExecutor(Executor delegate) { this.delegate = delegate; }

    @Override
    public void execute(Runnable task) {
        synchronized (queue) {
            queue.add(task);
            if (queue.size() > 1) return;
        }
        delegate.execute(() -> {
            for (Runnable next = task; next != null; ) {
                next.run();
                synchronized (queue) {
                    queue.poll();
                    next = queue.peek();
                }
            }
        });
    }
}
