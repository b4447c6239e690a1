/*
 * Actions the memo store handles: replace the memo, or apply an edit.
 */
package solvira

import action.Action

sealed interface MemoAction : Action {

    class SetMemo(val memo: String?) : MemoAction

    class EditMemo(val editingMemo: String) : MemoAction
}
