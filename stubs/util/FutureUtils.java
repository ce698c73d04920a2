// Stand-in for the futures library's utilities.
package util;

import concurrent.ObservableFuture;
import futures.SafeFuture;

public final class FutureUtils {
    // The copy settles with the source, but cancelling the copy leaves the source running.
    public static ObservableFuture nonCancellationPropagating(SafeFuture source) {
        return new SafeFuture(source.future.copy());
    }
}
