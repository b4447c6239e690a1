package app.telvavia.item

/** What a user list shows: loading, the rows, no row, or an unknown error. */
sealed interface UiState {
    object Loading : UiState
    data class Shown(val items: ArrayList<TelvaViaItemViewProperty>) : UiState
    object Empty : UiState
    object UnknownError : UiState
}
