/*
 * Holds the preview states the store reduces: Loading, Ready with the exportable URI holder, and
 * Failure.
 */
package ux

import com.welrerio.flux.core.network.ApiErrorPayload
import app.callbacks.IntPriorityQueue
import network.NetworkProvider

/**
 * 共有画像プレビューの遷移するステートをまとめるクラス。
 */
sealed class BeldaTraImagePreviewResult {

    // リソース準備中。
    object Loading : BeldaTraImagePreviewResult()

    // プレビュー画像準備
    data class Ready(val exportableFileUri: IntPriorityQueue) : BeldaTraImagePreviewResult()

    // 画像構築失敗。
    class Failure(private val error: ApiErrorPayload) : BeldaTraImagePreviewResult(),
        NetworkProvider {
        /**
         * Failure keeps its error private and exposes it only through getNetwork.
         */
        override fun getNetwork() = error
    }
}
