package app.outgoingcall

import app.analytics.event.Tracker
import app.callbacks.subscribeWithHandlers
import app.callbacks2.MultiCallback
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.setting.PrefixNumberValidator
import app.setting.PrefixSettingPresenter
import com.welrerio.R
import com.welrerio.domain.constant.PrefixSettingType
import com.welrerio.domain.entity.EditingServiceSetting
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import data.local.PrefixSettingLocalDataSource
import data.local.SharedPreferencesHolder
import settings.prefix.CallSettingsRepository
import settings.prefix.ServiceSettingSaveAction

/**
 * The outgoing call setting screen's presenter as its injector builds it: the prefix type kept on the device, and
 * the prefix number of the account's service setting, shown from the server (PrefixSettingPresenter) and saved to it
 * (kept locally too, where the dialing screens read it); saving keeps the type and closes the screen.
 */
class OutgoingCallSettingPresenter(
    private val activity: OutgoingCallSettingActivity,
    private val settingsUseCase: CallSettingsRepository,
    private val errorHandler: ApiErrorMessageHandler,
    private val navigator: ForceLogoutHandler,
    prefixSettingLocalDataSource: PrefixSettingLocalDataSource,
    logger: Tracker,
    prefixNumberValidator: CallSettingViewModel,
) : settings.OutgoingCallSettingPresenter(SharedPreferencesHolder(prefixSettingLocalDataSource.preferences)) {
    private val prefixSetting = PrefixSettingPresenter(
        activity, settingsUseCase, errorHandler, navigator, prefixSettingLocalDataSource, logger, prefixNumberValidator,
    )

    override fun load() {
        super.load()
        prefixSetting.loadPrefixSetting()
    }

    override fun applyPrefixSetting(prefixSettingType: PrefixSettingType) {
        super.applyPrefixSetting(prefixSettingType)
        prefixSetting.prefixSettingType = prefixSettingType
        prefixSetting.showPrefixSettingText(prefixSettingType)
    }

    /** An empty prefix is saved as is; another must match the prefix pattern, or the input shows the error. */
    override fun onSaveButtonClick() {
        if (prefixNumber.isNotEmpty() && !PrefixNumberValidator.prefixNumberPattern.matches(prefixNumber)) {
            activity.binding.prefixNumberEditText.error =
                activity.getString(R.string.account_setting_alert_invalid_format_prefix_number_error_text)
            return
        }
        val saved = settingsUseCase.accountsApi.updateServiceSettingObservable(EditingServiceSetting(prefixNumber))
            .map { it.item }
            .doOnNext { ServiceSettingSaveAction(settingsUseCase.serviceSettingLocalDataSource).invoke(it) }
        disposables.add(saved.subscribeWithHandlers(errorHandler, navigator, fallback = activity::showNetworkError) {
            MultiCallback(18, prefixSetting).invoke(it)
        })
    }
}
