/*
 * Holds the saved locals and step of a suspended dispatchNotification call, and re-enters that
 * function with itself on resume, passing null where the item would go.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import notification.PushNotification.DispatchItem

// Resumes DispatchPresenter.dispatchNotification after a suspension.
class DispatchNotificationContinuation(private val owner: DispatchPresenter,
    continuation: Continuation<Any?>?): ContinuationImpl(continuation) {

    var presenter: DispatchPresenter? = null
    var dispatchItem: DispatchItem? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Sets the sign bit but keeps the step bits, so label 1 becomes Int.MIN_VALUE + 1.
        this.label = label or Int.MIN_VALUE
        return owner.dispatchNotification(null, this)
    }
}
