/*
 * Keeps the current preview result for one screen instance.
 */
package ux

import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId
import event.Action

/**
 * 共有画像プレビュー画面の状態を管理する。
 */
class BeldaTraImagePreviewStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<BeldaTraImagePreviewResult>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        // Only BeldaTraImagePreviewAction is reduced; any other action, including
        // BeldaTraImagePreviewStateAction, is ignored here.
        if (action is BeldaTraImagePreviewAction) {
            reduceValue(action)
        }
    }
}
