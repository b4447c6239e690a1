package ux

import event.PayloadAction

/**
 * 共有画像プレビューの状態を運ぶアクション。
 */
data class BeldaTraImagePreviewAction(
        override val payload: BeldaTraImagePreviewResult,
) : PayloadAction<BeldaTraImagePreviewResult> {
    /**
     * The payload is the preview result carried to the store.
     */
}
