/*
 * When resumed, stores the result and ORs Integer.MIN_VALUE into label while keeping its lower
 * bits. It then re-enters flingBehavior.a with null, 0f and itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package pager

import pager.a1_2
import kotlin.coroutines.jvm.internal.ContinuationImpl

class PerformFlingContinuation(
    val flingBehavior: a1_2,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {

    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return flingBehavior.a(null, 0f, this)
    }
}
