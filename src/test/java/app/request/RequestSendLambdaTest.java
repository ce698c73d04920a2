package app.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import continuation.ContinuationHandle;
import core.VoidResult;
import flow.Sender;
import java.util.ArrayList;
import java.util.List;
import message.Request;
import model.Payload;
import org.junit.Test;
import outcome.ResultChecks;
import suspension.SuspendState;

public class RequestSendLambdaTest {
    private final List<Object> outcomes = new ArrayList<>();
    private final Payload payload = new Payload("ping");
    private final ContinuationHandle completion = outcomes::add;

    @Test
    public void sendsStraightThroughWhenThereIsRoom() {
        Sender sender = new Sender(1);
        Object result = new RequestSendLambda(sender, payload, null).i(null, completion);
        assertSame(VoidResult.INSTANCE, result);
        Request request = sender.take();
        assertEquals(2, request.kind);
        assertSame(payload, request.payload);
    }

    @Test
    public void suspendsUntilTakenAndSendsOnce() {
        Sender sender = new Sender(0);
        RequestSendLambda lambda = new RequestSendLambda(sender, payload, null);
        assertSame(SuspendState.COROUTINE_SUSPENDED, lambda.i(null, completion));
        assertTrue(outcomes.isEmpty());
        assertEquals(0, lambda.getState());
        assertSame(payload, sender.take().payload);
        assertEquals(List.of(VoidResult.INSTANCE), outcomes);
        assertNull(sender.take());
    }

    @Test
    public void resumeWithFailureCompletesWithThatFailure() {
        Sender sender = new Sender(0);
        RequestSendLambda lambda = new RequestSendLambda(sender, payload, completion);
        assertSame(SuspendState.COROUTINE_SUSPENDED, lambda.invokeSuspend(VoidResult.INSTANCE));
        IllegalStateException failure = new IllegalStateException("closed");
        lambda.resumeWith(new ResultChecks.Failure(failure));
        assertEquals(1, outcomes.size());
        assertSame(failure, ((ResultChecks.Failure) outcomes.get(0)).exception);
    }
}
