package flux

/** The candidate store under the name the new-registration screen injects it by. */
typealias CandidateFetchStateStore = virtualcard.candidate.VirtualCardCandidateStore
