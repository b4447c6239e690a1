/*
 * Coroutine body that moves the pager one page back from state.j() by calling t0_2.g with the
 * lower index. create builds a fresh copy per launch, and invoke runs its first step. label 0
 * starts the work, 1 means resuming after t0_2.g suspended, and other values throw.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package pager

import pager.b_2
import pager.t0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class PerformBackwardPaging(
    val pagerState: b_2,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    var label: Int = 0

    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PerformBackwardPaging(pagerState, completion as Continuation<Any?>) as Continuation<Unit>
    }

    public override operator fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1, p2 as Continuation<*>) as PerformBackwardPaging).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            // Set before the call, so a later resume rethrows any failure and returns Unit.
            label = 1
            // Unused read; it only makes sure PagerDefaults is initialised.
            val spacing = PagerDefaults.DefaultSpacing
            val state = pagerState
            // At index 0 the target would be -1, so nothing is called and the body completes at
            // once; at index 4 it asks for page 3.
            val outcome = if (state.j() - 1 >= 0) t0_2.g(state, state.j() - 1, this) else Unit
            if (outcome === suspended) return suspended
        }
        return Unit
    }
}
