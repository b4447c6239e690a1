package solvira

import flux.Dispatcher

/**
 * Holds only the dispatcher and declares no members.
 */
class MemoStateFactory(
    private val deps: Dispatcher
)
