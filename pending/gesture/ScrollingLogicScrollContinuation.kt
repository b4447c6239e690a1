package gesture

internal suspend fun ScrollingLogic.scroll(
    scrollPriority: MutatePriority,
    block: suspend NestedScrollDispatcher.() -> Unit
) {
    orientation.scrollable.scroll(scrollPriority) {
        // remember the scope the current scroll runs in
        this@scroll.scope = this
        block(dispatcher)
    }
}
