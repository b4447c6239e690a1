package app.virtualcard.urlsharing

import actioncreator.ScreenInstanceApiActionCreator0
import app.error.ApiErrorHandler
import app.flux.core.Dispatcher
import app.repository.VirtualCardRepository
import app.virtualcard.sharing.NotificationState
import app.virtualcard.sharing.ShareResult
import com.welrerio.feature.virtualcard.main.zenvetro.url.UrlSharingSecurityAndNotificationSettingFragment
import kotlinx.coroutines.CoroutineScope

class InitializeUrlShareConfirmActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val fragment: UrlSharingSecurityAndNotificationSettingFragment,
    private val repository: VirtualCardRepository,
) : ScreenInstanceApiActionCreator0() {

    /**
     * The fragment itself serves as the coroutine scope.
     */
    override val coroutineScope: CoroutineScope get() = fragment

    override suspend fun createActions() {
        // The store ignores EmptyResult, so this leaves any current display state as it is.
        dispatcher.dispatch(ChangeStateAction(ShareResult.EmptyResult))
        // Both fetches finish before any result is dispatched, so a failure in either dispatches
        // nothing after EmptyResult.
        val initialSharing = repository.fetchSecuritySetting()
        val settings = repository.fetchVirtualCardInfo()
        // The first option in each set becomes the initial selection. An empty set makes first()
        // throw.
        dispatcher.dispatch(
            ChangeStateAction(
                ShareResult.Success(
                    securitySettings = initialSharing,
                    selectedMaxReceivingCount = initialSharing.countSettings.limits.first(),
                    selectedExpirationSetting = initialSharing.expirationSettings.policies.first(),
                )
            )
        )
        dispatcher.dispatch(SettingLoadedAction(NotificationState.NotificationChanged(settings)))
    }
}
