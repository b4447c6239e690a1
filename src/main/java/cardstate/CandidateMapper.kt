package cardstate

/**
 * The candidate card's display state as the new-registration layouts bind it: loading, failed,
 * none found, or found.
 */
sealed class CandidateMapper {
    object LoadingState : CandidateMapper()
    object ErrorState : CandidateMapper()
    object EmptyState : CandidateMapper()
    object ExistsState : CandidateMapper()
    /** A message is shown in place of the candidate (the message view shows, as for ExistsState). */
    object MessageState : CandidateMapper()
}
