/*
 * Store action that carries one ViewState.MemoItem for a memo filter change.
 */
package app.following.flux

import app.contacts.presentation.ViewState
import app.store.Action

data class ChangeMemoFilterAction(val memoItem: ViewState.MemoItem) : Action
