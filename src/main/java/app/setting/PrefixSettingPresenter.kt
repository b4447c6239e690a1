/*
 * Loads the outgoing-call prefix setting and shows it as text on the outgoing call setting screen.
 * loadPrefixSetting maps the observed service settings through a handler holding this presenter
 * and attaches an error handler. It then subscribes with the shared API error and forced-logout
 * handlers and registers the subscription in disposables. showPrefixSettingText turns a
 * PrefixSettingType into its string resource.
 */
package app.setting

import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.cardsection.SectionCallbacks
import app.analytics.event.Tracker
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.signout.DispatchingCallback
import app.handlers.SelectedItemRemoveListener
import seltetia.ErrorObservable
import io.reactivex.internal.operators.observable.ObservableMap
import com.google.firebase.crashlytics.RxFunctionAdapter
import com.google.firebase.crashlytics.ErrorLayoutHider
import com.welrerio.R
import com.welrerio.domain.constant.PrefixSettingType
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import data.local.PrefixSettingLocalDataSource
import settings.prefix.CallSettingsRepository

class PrefixSettingPresenter(
    val activity: OutgoingCallSettingActivity,
    val settingsUseCase: CallSettingsRepository,
    val errorHandler: ApiErrorMessageHandler,
    val navigator: ForceLogoutHandler,
    val prefixSettingLocalDataSource: PrefixSettingLocalDataSource,
    val logger: Tracker,
    val prefixNumberValidator: PrefixNumberValidator,
) {
    /**
     * Each loadPrefixSetting call adds one subscription here, so repeated loads keep the earlier
     * ones registered as well.
     */
    val disposables = IntPriorityQueue()
    /**
     * Holds AlwaysCallWithPrefix until something assigns it.
     */
    var prefixSettingType = PrefixSettingType.AlwaysCallWithPrefix

    fun loadPrefixSetting() {
        val observableSource = settingsUseCase.observeServiceSettings()
        val map = RxFunctionAdapter(7, SectionCallbacks(8, this))
        val singleSource = ErrorObservable(ObservableMap(observableSource, map), ErrorLayoutHider(2, this))
        // The first lambda's result is cast to Boolean, so that handler must return a Boolean or
        // the cast throws. The second lambda always answers false. Network failures go to the
        // screen's showNetworkError.
        val subscribeWithHandlers = singleSource.subscribeWithHandlers(
            errorHandler,
            navigator,
            { SelectedItemRemoveListener(9, this)(it) as Boolean },
            { _, _ -> false },
            activity::showNetworkError,
            DispatchingCallback(11, this)
        )
        val queue = this.disposables
        queue.register(subscribeWithHandlers)
    }

    /**
     * The when is used as a value without else, so a new PrefixSettingType entry stops compilation
     * until it gets a branch.
     */
    fun showPrefixSettingText(prefixSettingType: PrefixSettingType) {
        val text = when (prefixSettingType) {
            PrefixSettingType.AskBeforeCalling -> this.activity.getString(R.string.outgoing_call_setting_dialog_ask_before_calling_text)
            PrefixSettingType.AlwaysCallWithPrefix -> this.activity.getString(R.string.outgoing_call_setting_dialog_always_call_with_prefix_text)
        }
        // Only the text of binding.prefixSettingItemText changes; prefixSettingType is not updated.
        activity.binding.prefixSettingItemText.text = text
    }

}
