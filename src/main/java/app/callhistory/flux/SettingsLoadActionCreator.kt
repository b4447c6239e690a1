package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope as x_2
import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import telephone.TelephoneNumber
import settings.prefix.CallSettingsRepository

internal class SettingsLoadActionCreator(
    override val dispatcher: Dispatcher,
    private val settingsUseCase: CallSettingsRepository,
    override val scope: x_2,
) : QueryChangedActionCreator<TelephoneNumber>() {

    /**
     * Looks up prefix settings by the number's raw value and dispatches the result unchanged. The
     * store turns it into a number event.
     */
    override suspend fun invoke(telNo: TelephoneNumber) {
        val result = settingsUseCase.getCallSettings(telNo.value)
        dispatcher.dispatch(SettingsChangedAction(result))
    }

}
