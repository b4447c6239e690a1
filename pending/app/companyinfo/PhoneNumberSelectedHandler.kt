package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.ButtonTapEvent

/**
 * The company information screen's prefix confirmation choice: records which number was tapped
 * (with or without the call prefix), then hands that number to [openPhoneApp].
 */
class PhoneNumberSelectedHandler(
    private val openPhoneApp: (String) -> Unit,
    private val dispatcher: ActionDispatcher,
) : (String, Boolean) -> Unit {
    override fun invoke(phoneNumber: String, isPrefix: Boolean) {
        dispatcher.dispatch(ButtonTapEvent.PrefixDialog(isPrefix))
        openPhoneApp(phoneNumber)
    }
}
