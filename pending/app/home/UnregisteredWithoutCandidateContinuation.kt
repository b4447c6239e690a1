/*
 * Resumes getUnregisteredWithoutCandidate by calling it again with this object as its
 * continuation. label holds the function's progress and result holds the last resume value.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.home

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Holds the suspended state of HomeVirtualCardUseCase.getUnregisteredWithoutCandidate.
class UnregisteredWithoutCandidateContinuation(
    val useCase: HomeVirtualCardUseCase,
    completion: Continuation<Any?>
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        // The member is cast to a plain function type so this non-suspend method can pass the
        // continuation explicitly.
        return (HomeVirtualCardUseCase::getUnregisteredWithoutCandidate as (HomeVirtualCardUseCase, Continuation<Any?>) -> Any?)(
            useCase,
            this
        )
    }
}
