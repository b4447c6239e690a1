/*
 * Zero-argument callback chosen by kind. Kind 0 treats receiver as a pager state and payload as a
 * coroutine scope. It launches PerformBackwardPaging and returns true when state.b() holds, or
 * returns false otherwise. Any other kind passes payload's a, g and b fields with receiver to
 * v1.k_2.M.
 */
@file:Suppress("UNCHECKED_CAST")

package pager

import pager.b_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import v1.h1_2

class PagerCallback(val receiver: Any?, val kind: Int, val payload: Any?) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any? {
        when (kind) {
            0 -> {
                val state = receiver as b_2
                val scope = payload as CoroutineScope
                if (state.b()) {
                    scope.launch(block = PerformBackwardPaging(state, null) as suspend CoroutineScope.() -> Unit)
                    return true
                }
                return false
            }
            else -> {
                val reference = payload as h1_2
                val content = reference.a
                val locals = reference.g
                val parameter = reference.b
                v1.k_2.M(receiver as v1.k_2, content, locals, parameter)
                return Unit
            }
        }
    }
}
