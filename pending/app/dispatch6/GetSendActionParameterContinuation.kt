/*
 * Holds the state of a suspended getSendActionParameter call and, when resumed, stores the resumed
 * value in parameter and re-enters that function with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dispatch6

import com.welrerio.legacy.presentation.DispatchActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

// Resumes DispatchActivity.getSendActionParameter after a suspension.
class GetSendActionParameterContinuation(private val activity: DispatchActivity, continuation: Continuation<Any?>?):
    ContinuationImpl(continuation) {

    var parameter: Any? = null
    var cachedActivity: DispatchActivity? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.parameter = result
        // Sets the sign bit while keeping the step number in the low bits.
        this.label = label or Int.MIN_VALUE
        return activity.getSendActionParameter(this)
    }
}
