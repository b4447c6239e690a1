package app.pribevo.tracking

import app.analytics.event.SuggestedTelvaViaListExitEvent
import app.analytics.event.Tracker
import app.pribevo.PribeVoReducer
import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import com.welrerio.domain.entity.SuggestedTelvaVia
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/**
 * Sends the suggested card list's analytics. It keeps the cards as fetched, so that events can
 * tell what the user edited.
 */
class PribeVoTracker(val analytics: Tracker) {

    val suggestedBizCards: MutableMap<TranscriptionSuggestedTelvaViaId, SuggestedTelvaVia> = mutableMapOf()

    /** Records leaving the list, with how many cards were taken in and removed by then. */
    fun recordExit(reducer: PribeVoReducer) {
        val state = reducer.uiState.value
        val items = ((state as? PribeVoState.Content)?.listState as? CardListState.Loaded)?.items?.list.orEmpty()
        analytics.track(
            SuggestedTelvaViaListExitEvent(
                items.count { it is PribeVoItem.TakenIn },
                items.count { it is PribeVoItem.RemovedItem },
            )
        )
    }
}
