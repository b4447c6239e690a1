/*
 * Names a suggested card's state; RollbackState reuses it for failed actions.
 */
package candidate

/**
 * 候補名刺の状態（CandidateItem の種類に対応）
 */
enum class CandidateState {
    STANDARD,
    TAKEN_IN,
    REMOVED,
    NEVER_SHOWN_AGAIN,
}
