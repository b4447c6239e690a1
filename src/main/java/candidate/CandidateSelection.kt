package candidate

/**
 * Where the inbox pager scrolls to: nowhere, the top of the current page, or the card at [Card.index].
 */
sealed interface CandidateSelection {

    object Empty : CandidateSelection

    object Page : CandidateSelection

    data class Card(
        val index: Int
    ) : CandidateSelection
}
