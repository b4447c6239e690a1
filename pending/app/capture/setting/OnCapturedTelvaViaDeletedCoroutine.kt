package app.capture.setting

import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main thread after the card detail screen reports that it deleted its card: when no
 * card of this input source is left, the settings screen closes as after deleting them all.
 */
class OnCapturedTelvaViaDeletedCoroutine(val presenter: CapturedTelvaViaSettingPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (presenter.captureViewModel.getCards(presenter.inputSource).isEmpty()) {
            presenter.activity.finishWithoutResult()
        }
    }
}
