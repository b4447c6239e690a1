/*
 * Holds the state of a suspended migrate call and re-enters migrate with itself on resume, passing
 * 0 in place of the step argument.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes DispatchPresenter.migrate after a suspension.
class MigrateContinuation(private val owner: DispatchPresenter,
    continuation: Continuation<Any?>?): ContinuationImpl(continuation) {

    var presenter: DispatchPresenter? = null
    var step = 0
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Label 2 becomes Int.MIN_VALUE + 2: the sign bit is set and the step is kept.
        this.label = label or Int.MIN_VALUE
        return owner.migrate(0, this)
    }
}
