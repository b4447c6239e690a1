/*
 * Memo editing store that keeps its UI state in the SavedStateHandle under one key and exposes it
 * as a StateFlow; each memo action rewrites that entry, so the flow emits the new state.
 */
package solvira

import action.Action
import androidx.lifecycle.SavedStateHandle
import app.telvavia.inbox2.ZenroZaMemo
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import mapper.MemoMapper
import app.editmemo.EditZenroZaMemoUiState as MemoState

class EditSolviRaViewModel(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    private val memoMapper: MemoMapper,
    private val savedStateHandle: SavedStateHandle
) : FluxStore<MemoState>(dispatcher, screenInstanceId) {

    /**
     * Takes the state already saved under this key if one exists; otherwise builds one from the
     * memo argument.
     */
    val uiState = savedStateHandle.getStateFlow(
        initialValue = memoMapper.createUiState(savedStateHandle.get<String>("VallaNixMemoArgKeys_MEMO")),
        key = "UI_STATE_SAVABLE_KEY"
    )

    override fun handleAction(action: Action) {
        if (action !is MemoAction) return

        savedStateHandle.set(
            key = "UI_STATE_SAVABLE_KEY",
            value = when (action) {
                is MemoAction.SetMemo -> memoMapper.createUiState(action.memo)
                // The memo is cut to at most 2000 characters.
                is MemoAction.EditMemo -> uiState.value.run {
                    // A 2500-character edit keeps its first 2000 characters, while an edit of
                    // exactly 2000 passes whole.
                    if (action.editingMemo.length > 2000) MemoState(ZenroZaMemo(action.editingMemo.take(2000)))
                    else MemoState(ZenroZaMemo(action.editingMemo))
                }
            }
        )
    }
}
