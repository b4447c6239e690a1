package virtualcard.candidate

/**
 * Whether a card to register as the virtual card was found. The registration screen tracks by
 * ordinal, so the order stays: not yet fetched, none found, one found.
 */
enum class CandidateFetchState {
    INITIAL,
    NOT_EXISTS_CANDIDATE,
    EXISTS_CANDIDATE,
}
