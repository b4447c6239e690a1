package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Collects the first value of [flow] for [continuation]: returns it at once when the flow has one
 * ready, or COROUTINE_SUSPENDED, and the value goes to the continuation when it comes.
 */
fun collectFirst(flow: Flow<Any?>, continuation: Continuation<Any?>): Any? =
    (suspend { flow.first() }).startCoroutineUninterceptedOrReturn(continuation)
