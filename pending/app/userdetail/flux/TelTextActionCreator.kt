package app.userdetail.flux

import app.userdetail.usecase.TelType
import kotlinx.coroutines.CoroutineScope
import settings.prefix.CallSettingsRepository
import store.Dispatcher

public class TelTextActionCreator(
    public val actionDispatcher: Dispatcher,
    public val settingsUseCase: CallSettingsRepository,
    public val coroutineScope: CoroutineScope
) {

    /**
     * payload and type are cast unchecked, so anything other than a String and a TelType throws
     * ClassCastException.
     */
    public suspend fun execute(payload: Any?, type: Any?) {
        val tel: String = payload as String
        val telType: TelType = type as TelType
        // Ordinal 1 opens the phone as is; 0, 2 and 3 go through the prefix settings.
        when (telType.ordinal) {
            1 -> {
                this.actionDispatcher.dispatch(TelTextAction.ShouldOpenPhoneTelTextClicked(tel))
            }
            0, 2, 3 -> {
                // When asking is on, the raw number is sent so the prefix can be chosen later.
                // Otherwise the stored prefix is added now.
                this.actionDispatcher.dispatch(
                    if (this.settingsUseCase.isAskBeforeCalling())
                        TelTextAction.ShouldAskPrefixTelTextClicked(tel, telType)
                    else
                        TelTextAction.ShouldOpenPhoneTelTextClicked(this.settingsUseCase.addPrefix(tel))
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }

}
