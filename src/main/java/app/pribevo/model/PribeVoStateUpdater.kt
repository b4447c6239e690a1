package app.pribevo.model

import com.welrerio.domain.entity.SuggestedTelvaVia
import com.welrerio.domain.entity.Tag
import com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId

/** Builds and rewrites the suggested card list for PribeVoReducer. */
class PribeVoStateUpdater {

    /** Each fetched card becomes a Standard item with no tags and no edits, in the given order. */
    fun toItems(cards: List<SuggestedTelvaVia>): SuggestedTelvaViaItems = SuggestedTelvaViaItems(
        cards.map { card ->
            PribeVoItem.Standard(
                card.transcriptionSuggestedTelvaViaId,
                card.welrerioOrganizationCode,
                card.companyName,
                card.lastName,
                card.firstName,
                card.departmentName,
                card.title,
                card.email,
                card.tel,
                card.mobile,
                card.fax,
                card.address,
                emptyList(),
                false,
            )
        }
    )

    /** Replaces every card with [id] by [update] of it; other entries stay as they are. */
    fun updateItem(
        items: SuggestedTelvaViaItems,
        id: TranscriptionSuggestedTelvaViaId,
        update: (PribeVoItem.CardItem) -> PribeVoItem,
    ): SuggestedTelvaViaItems = SuggestedTelvaViaItems(
        items.list.map { item ->
            if (item is PribeVoItem.CardItem && item.id == id) update(item) else item
        }
    )

    /**
     * Gives the Standard card [id] the selected [tags]. Only a loaded list in Content changes; the
     * state is returned as it was otherwise.
     */
    fun updateTags(state: PribeVoState, id: TranscriptionSuggestedTelvaViaId, tags: List<*>): PribeVoState {
        if (state !is PribeVoState.Content) return state
        val listState = state.listState as? CardListState.Loaded ?: return state
        val selected = tags.filterIsInstance<Tag>()
        val items = updateItem(listState.items, id) { item ->
            if (item is PribeVoItem.Standard) item.copy(tags = selected) else item
        }
        return state.copy(listState = listState.copy(items = items))
    }
}
