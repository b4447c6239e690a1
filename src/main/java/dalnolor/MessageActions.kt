package dalnolor

import rc0.b_2

sealed interface MessageActions {
    data object Loading : MessageActions
    /**
     * Only ContentShown carries data; the other cases are markers.
     */
    data class ContentShown(val tableItemList: b_2) : MessageActions
    data object UnknownError : MessageActions
    data object NetworkError : MessageActions
    data object NotFoundError : MessageActions
}
