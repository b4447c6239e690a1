package handlertarget

/** What an [actions.ActionThunk] of a kind above 17 runs: the target does its own work when [handle] is called. */
fun interface HandlerTarget {
    fun handle()
}
