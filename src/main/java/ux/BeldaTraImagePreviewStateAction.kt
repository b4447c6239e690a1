package ux

import event.PayloadAction

/**
 * BeldaTraState を運ぶアクション。
 */
class BeldaTraImagePreviewStateAction(
    override val payload: BeldaTraState,
) : PayloadAction<BeldaTraState> {
    /**
     * The payload is a BeldaTraState, not a preview result.
     */
}
