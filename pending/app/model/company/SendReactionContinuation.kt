/*
 * Resumes ContactUseCase.sendReaction as a coroutine continuation: on resume it stores the result,
 * sets the sign bit of label, and calls sendReaction again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model.company

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SendReactionContinuation(
    val useCase: ContactUseCase,
    continuation: ContinuationImpl?
) : ContinuationImpl(continuation) {
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = this.label or Integer.MIN_VALUE
        return useCase.sendReaction(null, null, this)
    }
}
