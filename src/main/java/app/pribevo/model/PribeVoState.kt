package app.pribevo.model

/**
 * The suggested card list screen's state, held by PribeVoReducer. Every variant carries whether
 * the tutorial dialog is showing.
 */
sealed interface PribeVoState {
    val isDialogVisible: Boolean

    data class Content(
        val listState: CardListState,
        val failureState: FailureState,
        override val isDialogVisible: Boolean,
        val hasCreatedTelvaVia: Boolean,
    ) : PribeVoState

    data class Error(override val isDialogVisible: Boolean) : PribeVoState

    data class Restricted(override val isDialogVisible: Boolean) : PribeVoState
}

sealed interface CardListState {
    object Loading : CardListState

    data class Loaded(
        val items: SuggestedTelvaViaItems,
        val totalCount: Int,
        val currentPosition: Int,
        val scrollCommand: ScrollCommand,
        val isSwipeEnabled: Boolean,
        val isActionEnabled: Boolean,
    ) : CardListState
}

/**
 * A failed take-in, delete, never-show-again or undo: the card [id] goes back to [rollbackTo] once
 * the error dialog is handled.
 */
sealed interface FailureState {
    object None : FailureState

    data class Failed(
        val id: com.welrerio.domain.entity.TranscriptionSuggestedTelvaViaId,
        val rollbackTo: CardItemState,
        val errorType: TakeInErrorType = TakeInErrorType.API_AND_NETWORK,
    ) : FailureState
}

enum class TakeInErrorType {
    REGISTRATION_LIMIT,
    TAG_INVALID,
    API_AND_NETWORK,
}

/** A scroll the pager still has to make; the view reports it done and it goes back to None. */
sealed interface ScrollCommand {
    object None : ScrollCommand

    object Next : ScrollCommand

    data class ScrollTo(val index: Int) : ScrollCommand
}

/** The card states of the list are the candidate states. */
typealias CardItemState = candidate.CandidateState

data class SuggestedTelvaViaItems(val list: List<PribeVoItem>) {
    fun getOrNull(position: Int): PribeVoItem? = list.getOrNull(position)
}
