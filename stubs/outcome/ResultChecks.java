// Stand-in for the Kotlin runtime's result check, which Kotlin code outside the runtime can't call:
// a delivered failure is thrown again.
package outcome;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
