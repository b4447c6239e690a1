/*
 * States of the executive list: loading, content holding an immutable item list, or one of three
 * error kinds.
 */
package dalnolor

import kotlinx.collections.immutable.ImmutableList

sealed interface MessageActions {
    data object Loading : MessageActions
    data class ContentShown(val tableItemList: ImmutableList<DalnoLorItem>) : MessageActions
    data object UnknownError : MessageActions
    data object NetworkError : MessageActions
    data object NotFoundError : MessageActions
}
