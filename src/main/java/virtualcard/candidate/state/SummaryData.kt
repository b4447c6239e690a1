package virtualcard.candidate.state

import virtualcard.candidate.VirtualCardFields

/**
 * The candidate card's details for the registration screens: Loading, then Loaded with the draft
 * fields and whether the card is the user's own; or the failure the store made of an API error.
 */
sealed class SummaryData {
    object Loading : SummaryData()
    data class Loaded(val draft: VirtualCardFields.Draft, val isMe: Boolean, val extendedIsMe: Boolean) : SummaryData()
    object Forbidden : SummaryData()
    object Unavailable : SummaryData()
    object Error : SummaryData()
}
