package app.callhistory.flux

import androidx.lifecycle.LifecycleCoroutineScope
import app.flux.Dispatcher
import app.flux.QueryChangedActionCreator
import telephone.TelephoneNumber
import settings.prefix.CallSettingsRepository

internal class SettingsLoadActionCreator(
    override val dispatcher: Dispatcher,
    private val settingsUseCase: CallSettingsRepository,
    val scope: LifecycleCoroutineScope,
) : QueryChangedActionCreator<TelephoneNumber>() {

    override val coroutineScope get() = scope

    /**
     * Resolves the number's prefix setting and dispatches the result unchanged. The store turns it
     * into a number event.
     */
    override suspend fun execute(telNo: TelephoneNumber) {
        val result = settingsUseCase.resolveCallPrefix(telNo)
        dispatcher.dispatch(SettingsChangedAction(result))
    }

}
