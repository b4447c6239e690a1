package candidate

/** What the suggested-card screen shows once its list is loaded. */
sealed interface TelvaViaScreenState {

    /** The suggested cards, one row each. */
    data class Content(val data: CandidateList) : TelvaViaScreenState
}

/** The suggested cards of a loaded screen, in the order they are shown. */
data class CandidateList(val items: List<CandidateItem>)
