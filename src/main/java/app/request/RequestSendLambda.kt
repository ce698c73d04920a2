/*
 * Wraps the payload in a Request and sends it through the sender as a resumable coroutine step. It
 * returns COROUTINE_SUSPENDED when the send suspends and Unit once it finishes.
 */
package app.request

import scope.Scope

import flow.Sender

import continuation.ContinuationHandle

import lambda.SuspendBlock

import message.Request

import model.Payload

import outcome.ResultChecks

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Suspend block that builds a request from [payload] and hands it to [sender].
 * [state] tracks where execution resumes: 0 before sending, 1 after the send suspended.
 */
class RequestSendLambda(
    val sender: Sender,
    val payload: Payload,
    completion: ContinuationHandle?
) : SuspendBlock(2, completion), Function2<Any?, Any?, Any?> {

    var state: Int = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        // Each invoke runs a fresh copy from create, so it starts at state 0; the scope argument
        // is not passed on to the copy.
        return (create(scope as Scope?, completion as ContinuationHandle) as RequestSendLambda).invokeSuspend(Unit)
    }

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle {
        return RequestSendLambda(sender, payload, completion)
    }

    override fun invokeSuspend(result: Any): Any {
        val suspended = COROUTINE_SUSPENDED
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ResultChecks.checkResult(result)
        } else {
            ResultChecks.checkResult(result)
            // State is set before sending, so a later resume skips the send and only checks the
            // result.
            state = 1
            val request = Request(2, payload)
            // This block is passed as the continuation, so a suspended send resumes here with
            // state 1.
            if (sender.send(request, this) == suspended) {
                return suspended
            }
        }
        return Unit
    }
}
