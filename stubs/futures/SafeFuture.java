// Stand-in for the futures library's listenable future that a completer settles.
package futures;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SafeFuture implements ListenableFuture {
    public final CompletableFuture<Object> future;

    public SafeFuture(CompletableFuture<Object> future) { this.future = future; }

    @Override
    public void addListener(Runnable listener, Executor executor) { future.whenComplete((value, error) -> executor.execute(listener)); }

    @Override
    public boolean cancel(boolean interrupt) { return future.cancel(interrupt); }

    @Override
    public boolean isCancelled() { return future.isCancelled(); }

    @Override
    public boolean isDone() { return future.isDone(); }

    @Override
    public Object get() throws InterruptedException, ExecutionException { return future.get(); }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return future.get(timeout, unit);
    }
}
