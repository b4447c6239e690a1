/*
 * Besides NONE, these values share names with two of CandidateState's states.
 */
package candidate

/**
 * 候補名刺に重ねて表示するオーバーレイ
 */
enum class ItemOverlay {
    NONE,
    REMOVED_ITEM_OVERLAY,
    NEVER_SHOWN_AGAIN_ITEM_OVERLAY,
}
