package solvira

import flux.Dispatcher

/**
 * Sends the memo screen's edits to its store.
 */
class MemoStateFactory(
    private val deps: Dispatcher
) {
    fun changeMemo(memo: String) {
        deps.dispatch(MemoAction.EditMemo(memo))
    }
}
