// Stand-in for the futures library's utilities.
package util;

import com.google.common.util.concurrent.ListenableFuture;
import futures.SafeFuture;

public final class FutureUtils {
    // The copy settles with the source, but cancelling the copy leaves the source running.
    public static ListenableFuture nonCancellationPropagating(SafeFuture source) {
        return new SafeFuture(source.future.copy());
    }
}
