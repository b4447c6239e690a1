package app.virtualcard.urlsharing

import actioncreator.ScreenInstanceApiActionCreator2
import app.error.ApiErrorHandler
import app.flux.core.Dispatcher
import app.repository.VirtualCardRepository
import app.virtualcard.sharing.NotificationState
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import kotlinx.coroutines.CoroutineScope

class SecurityNotificationActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val fragment: UrlSharingSecurityAndNotificationSettingFragment,
    private val repository: VirtualCardRepository,
) : ScreenInstanceApiActionCreator2<VirtualCardNotificationSetting, Boolean>() {

    override val coroutineScope: CoroutineScope get() = fragment

    /**
     * NotificationNone is dispatched before the request and the new setting only after it returns.
     * If the update throws, NotificationNone is the last state this method dispatched.
     */
    override suspend fun createActions(setting: VirtualCardNotificationSetting, isChecked: Boolean) {
        dispatcher.dispatch(StateChangeAction(NotificationState.NotificationNone))
        // Only isEcardSecurityNotificationEnabled changes; every other flag is sent exactly as given in setting.
        val newSetting = setting.copy(isEcardSecurityNotificationEnabled = isChecked)
        repository.updateNotificationSetting(newSetting)
        dispatcher.dispatch(StateChangeAction(NotificationState.NotificationChanged(newSetting)))
    }
}
