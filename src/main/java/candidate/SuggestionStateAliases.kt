package candidate

// A shown suggestion error holds what the suggested card list's failure state holds
// (app.pribevo.model.FailureState.Failed): the candidate state to roll back to, and the error type.

/** The candidate state a failed action rolls back to. */
typealias RollbackState = CandidateState
