package flux

/** The candidate store factory, whose dispatcher the new-registration screen resets the candidate through. */
typealias CandidateResetActionCreator = virtualcard.candidate.VirtualCardCandidateStoreFactory
