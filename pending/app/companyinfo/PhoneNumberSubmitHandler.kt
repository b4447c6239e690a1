package app.companyinfo

import app.analytics.event.ActionDispatcher
import app.analytics.event.CompanyNewsTapEvent
import com.welrerio.domain.entity.WelrerioOrganizationCode
import companydetails.flux.FetchCompanyV2Dispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import settings.prefix.CallSettingsRepository

/**
 * The company information screen's phone number tap: records the tap for [soc], then checks the
 * call prefix setting in [scope]. A number that needs no confirmation goes to [openPhoneApp]; one
 * that does is handed to the prefix confirmation through [confirmPrefixActionCreator].
 */
class PhoneNumberSubmitHandler(
    private val scope: CoroutineScope,
    private val tracker: ActionDispatcher,
    private val soc: WelrerioOrganizationCode,
    private val settingsUseCase: CallSettingsRepository,
    private val confirmPrefixActionCreator: FetchCompanyV2Dispatcher,
    private val openPhoneApp: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(phoneNumber: String) {
        tracker.dispatch(CompanyNewsTapEvent.OnCallTextOfCompanyInformation(soc))
        scope.launch {
            PhoneNumberCheckEffect(settingsUseCase, phoneNumber, confirmPrefixActionCreator, openPhoneApp)
        }
    }
}
