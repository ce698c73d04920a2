/*
 * Tests RequestSendLambda, a suspendable block that sends its payload through a Sender and then
 * completes. With capacity 1, invoke returns Unit at once. With capacity 0, it returns
 * COROUTINE_SUSPENDED and completes only when the request is taken. Resuming with a failure hands
 * that failure to the completion.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import continuation.ContinuationHandle;
import flow.Sender;
import java.util.ArrayList;
import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import message.Request;
import model.Payload;
import org.junit.Test;

public class RequestSendLambdaTest {
    private final List<Object> outcomes = new ArrayList<>();
    private final Payload payload = new Payload("ping");
    /**
     * Every completion result lands in outcomes, so the tests can check what the lambda completed
     * with and how often.
     */
    private final ContinuationHandle completion = outcomes::add;

    @Test
    public void sendsStraightThroughWhenThereIsRoom() {
        Sender sender = new Sender(1);
        Object result = new RequestSendLambda(sender, payload, null).invoke(null, completion);
        assertSame(Unit.INSTANCE, result);
        Request request = sender.take();
        // Requests built by this lambda carry kind 2.
        assertEquals(2, request.kind);
        assertSame(payload, request.payload);
    }

    @Test
    public void suspendsUntilTakenAndSendsOnce() {
        Sender sender = new Sender(0);
        RequestSendLambda lambda = new RequestSendLambda(sender, payload, null);
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, lambda.invoke(null, completion));
        assertTrue(outcomes.isEmpty());
        assertEquals(0, lambda.getState());
        assertSame(payload, sender.take().payload);
        assertEquals(List.of(Unit.INSTANCE), outcomes);
        // A second take finds nothing, which shows the suspended send delivered only once.
        assertNull(sender.take());
    }

    @Test
    public void resumeWithFailureCompletesWithThatFailure() {
        Sender sender = new Sender(0);
        RequestSendLambda lambda = new RequestSendLambda(sender, payload, completion);
        // invokeSuspend with Unit starts the body directly, and with no room the send suspends.
        assertSame(CoroutineSingletons.COROUTINE_SUSPENDED, lambda.invokeSuspend(Unit.INSTANCE));
        IllegalStateException failure = new IllegalStateException("closed");
        lambda.resumeWith(ResultKt.createFailure(failure));
        assertEquals(1, outcomes.size());
        // The single outcome is a failure Result wrapping the same exception, which throwOnFailure
        // rethrows.
        assertSame(failure, assertThrows(IllegalStateException.class, () -> ResultKt.throwOnFailure(outcomes.get(0))));
    }
}
