package app.telvavia.view

/** How loading the card detail went. */
enum class LoadState {
    LOADING,
    SUCCESS,
    FAILURE,
}
