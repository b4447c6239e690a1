/*
 * Holds the screen's notification setting view state and the latest NotificationSetting, and
 * reports the result of each post as a NotificationSettingState event. A loaded setting updates
 * the field and is also reduced into the view state. A successful post updates the field and emits
 * Updated but leaves the view state unchanged. Errors from NotificationSettingPostActionCreator
 * emit Failed, and the non-transient kinds are recorded in Crashlytics first.
 */
package notification2

import action.Action
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.NotificationSetting
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import erroraction.ErrorAction
import notificationsetting.NotificationSettingState as NotificationSettingViewState
import store.BaseViewModel
import store.Dispatcher
import store.ScreenInstanceId

internal class NotificationSettingStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
    initialState: NotificationSettingViewState
) : BaseViewModel<NotificationSettingViewState, NotificationSettingState>(
    dispatcher, screenInstanceId, initialState
) {
    /**
     * Null until the first load or update; each later load or update overwrites it.
     */
    var setting: NotificationSetting? = null

    override fun handleAction(action: Action) {
        when (action) {
            is NotificationListLoadedAction -> {
                setting = action.payload.notificationSetting
                // The whole action is passed on so its Loaded payload becomes the new view state.
                reduceState(action)
            }
            is SettingUpdatedAction -> {
                val newSetting = action.payload.notificationSetting
                setting = newSetting
                emitEvent(NotificationSettingState.Updated(newSetting))
            }
            is ErrorAction -> {
                val payload: ApiErrorPayload = action.payload
                // Only errors raised by the post creator matter here; fetch errors are handled by
                // the paging store.
                when (payload.from) {
                    is NotificationSettingPostActionCreator -> {
                        when (payload) {
                            is ApiErrorPayload.HttpUnavailableError,
                            is ApiErrorPayload.InternalServerError,
                            is ApiErrorPayload.NetworkError -> {
                                emitEvent(NotificationSettingState.Failed)
                            }

                            is ApiErrorPayload.ForbiddenError,
                            is ApiErrorPayload.NotFoundError,
                            is ApiErrorPayload.BadRequestError,
                            is ApiErrorPayload.PaymentRequiredError,
                            is ApiErrorPayload.UnauthorizedError,
                            is ApiErrorPayload.UnknownError -> {
                                // The payload is wrapped in an exception so Crashlytics can record
                                // it as a non-fatal report before Failed is emitted.
                                val exception = UnexpectedApiErrorException(payload)
                                // Failures while reporting are ignored.
                                try {
                                    Firebase.crashlytics.recordException(exception)
                                    exception.toString()
                                } catch (ignored: Throwable) {
                                }
                                emitEvent(NotificationSettingState.Failed)
                            }
                        }
                    }
                }
            }
        }
    }
}
