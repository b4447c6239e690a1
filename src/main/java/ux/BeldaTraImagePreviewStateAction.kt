package ux

import event.PayloadAction

/**
 * BeldaTraState を運ぶアクション。
 */
internal class BeldaTraImagePreviewStateAction(
    private val payload: BeldaTraState,
) : PayloadAction {
    /**
     * The payload is a BeldaTraState, not a preview result.
     */
    override fun getPayload() = payload
}
