/*
 * Runs one dispatch of an item as a two-argument suspend lambda. invoke builds a fresh copy
 * through create and starts it. invokeSuspend calls dispatchNotification once and either finishes
 * at once or returns COROUTINE_SUSPENDED, completing with Unit on the next resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import kotlin.Function2
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import notification.PushNotification.DispatchItem

// Coroutine body started by DispatchPresenter.dispatch that hands the item to dispatchNotification.
class DispatchStepContinuation(private val owner: DispatchPresenter,
                               private val dispatchItem: DispatchItem,
                               completion: Continuation<Any?>?): SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    private var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<kotlin.Unit> {
        // Each invoke gets its own copy with the same owner and item, so a label never carries
        // over between runs.
        return DispatchStepContinuation(owner, dispatchItem, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DispatchStepContinuation).invokeSuspend(kotlin.Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        // A failed resume rethrows its exception before any step runs.
        if (result is kotlin.Result.Failure) throw result.exception
        if (label == 0) {
            // Label is set before the call, so a later successful resume lands in the label-1 path
            // and just finishes with Unit.
            this.label = 1
            if (owner.dispatchNotification(dispatchItem, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        } else if (label != 1) {
            // Only labels 0 and 1 exist, so any other value means the object was resumed without
            // being started through invoke.
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return kotlin.Unit
    }
}
