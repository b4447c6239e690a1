package app.callbacks

import io.reactivex.functions.Action

/**
 * The completion callback of work whose end needs nothing more: running it does nothing. kind 0 is
 * the information list's mark-as-read.
 */
class NoOpAction(val kind: Int) : Action {
    override fun run() = Unit
}
