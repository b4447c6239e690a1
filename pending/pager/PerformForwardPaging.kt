/*
 * Zero-argument callback that launches the a0_2 coroutine for the pager state in scope and returns
 * true when state.c() holds; otherwise it launches nothing and returns false.
 */
@file:Suppress("UNCHECKED_CAST")

package pager

import pager.a0_2
import pager.b_2
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PerformForwardPaging(val pagerState: b_2, val scope: CoroutineScope) : Lambda<Any?>(0), Function0<Any?> {

    override operator fun invoke(): Any? {
        val launchScope = scope
        val state = pagerState
        var launched = true
        if (state.c()) {
            launchScope.launch(block = a0_2(state, null) as suspend CoroutineScope.() -> Unit)
            launched = true
        } else {
            launched = false
        }
        return launched
    }
}
