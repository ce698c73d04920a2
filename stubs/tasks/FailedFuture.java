// Stand-in for the futures library's future that has already failed.
package tasks;

import futures.SafeFuture;

import java.util.concurrent.CompletableFuture;

public class FailedFuture extends SafeFuture {
    public FailedFuture(Throwable error) {
        super(CompletableFuture.failedFuture(error));
    }
}
