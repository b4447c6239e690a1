package app.telvavia.inbox4

import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import candidate.VisibilityState
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

// What the suggested card screen reads from the store's state.

/**
 * The action bar shows while a card is at the current position of a loaded list (not on the last,
 * empty page); its buttons work only on a card still to handle, while actions are enabled.
 */
internal fun PribeVoState.visibilityState(): VisibilityState {
    val list = (this as? PribeVoState.Content)?.listState as? CardListState.Loaded
        ?: return VisibilityState.Invisible
    val item = list.items.getOrNull(list.currentPosition) ?: return VisibilityState.Invisible
    return VisibilityState.Visible(areButtonsEnabled = list.isActionEnabled && item is PribeVoItem.Standard)
}

/** The card at the current position; read only while the action bar is visible. */
internal val PribeVoState.currentSuggestion: TranscriptionSuggestedTelvaViaId
    get() {
        val list = (this as PribeVoState.Content).listState as CardListState.Loaded
        return (list.items.getOrNull(list.currentPosition) as PribeVoItem.CardItem).id
    }

/** Whether a card was just taken in; null outside the content state. */
internal val PribeVoState.takenIn: Boolean?
    get() = (this as? PribeVoState.Content)?.hasCreatedTelvaVia
