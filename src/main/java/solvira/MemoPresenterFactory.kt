package solvira

import flux.Dispatcher

/**
 * Holds only the dispatcher and declares no members.
 */
class MemoPresenterFactory(private val deps: Dispatcher)
