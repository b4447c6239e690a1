package app.tag

import bizcardtagitem.TelvaViaDetailTagItem

/**
 * The outcome of loading a card's tags: in progress, the tags, or a failure.
 */
sealed class TelvaViaDetailTagResult {
    data object Loading : TelvaViaDetailTagResult()
    data class Completed(val tags: List<TelvaViaDetailTagItem>) : TelvaViaDetailTagResult()
    data object UnknownError : TelvaViaDetailTagResult()
    data object Error : TelvaViaDetailTagResult()
}
