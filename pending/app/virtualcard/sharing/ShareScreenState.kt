package app.virtualcard.sharing

/**
 * シェア画面の状態
 */
sealed interface ShareScreenState {
    object ScreenLoading : ShareScreenState

    object ScreenEmpty : ShareScreenState

    object ScreenError : ShareScreenState

    /**
     * Only state carrying a display model, which may itself be ShareDisplayEmpty.
     */
    data class Success(
        val screen: ShareDisplayModel
    ) : ShareScreenState
}
