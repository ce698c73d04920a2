// Stand-in for the Kotlin runtime's suspend lambda: resuming runs the block on and completes it.
package lambda;

import continuation.ContinuationHandle;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public abstract class SuspendBlock implements ContinuationHandle {
    public final int arity;
    public final ContinuationHandle completion;

    public SuspendBlock(int arity, ContinuationHandle completion) {
        this.arity = arity;
        this.completion = completion;
    }

    public abstract ContinuationHandle create(Object value, ContinuationHandle completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
            if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return;
            }
        } catch (Throwable failure) {
            outcome = ResultKt.createFailure(failure);
        }
        // A null completion is skipped here, whereas Kotlin's BaseContinuationImpl requires one
        // and fails without it.
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
