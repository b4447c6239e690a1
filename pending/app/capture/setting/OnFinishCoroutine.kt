package app.capture.setting

import kotlinx.coroutines.CoroutineScope

/**
 * Run on the main thread when the captured card settings screen is asked to finish: the presenter
 * decides whether to confirm deleting the remaining cards or to close.
 */
class OnFinishCoroutine(val presenter: CapturedTelvaViaSettingPresenter) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        presenter.onFinish()
    }
}
