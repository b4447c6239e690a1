package ux

import event.PayloadAction

/**
 * 共有画像プレビューの状態を運ぶアクション。
 */
internal data class BeldaTraImagePreviewAction(
        private val payload: BeldaTraImagePreviewResult,
) : PayloadAction {
    /**
     * The payload is the preview result carried to the store.
     */
    override fun getPayload() = payload
}
