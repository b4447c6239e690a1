package app.work.scheduling

import event.Action
import event.ApiClient

/**
 * A posted task chosen by [kind]; kind 2 hands [arg] to every listener of the [ApiClient] in
 * [target], in registration order.
 */
class DispatchTask(private val target: Any, private val kind: Int, private val arg: Any?) : Runnable {
    override fun run() {
        when (kind) {
            2 -> (target as ApiClient).listeners.forEach { it.onEvent(arg as Action) }
        }
    }
}
