package app.virtualcard.urlsharing

import apierror.ErrorAction
import app.virtualcard.sharing.NotificationOptionState
import app.virtualcard.sharing.NotificationState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.virtualcard.VirtualCardNotificationSetting
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * Holds the notification option state and keeps the last notification setting received in
 * `setting`.
 */
class NotificationSettingStore(
        dispatcher: Dispatcher,
        screenInstanceId: ScreenInstanceId
) : FluxStore<NotificationOptionState>(dispatcher, screenInstanceId) {
    /**
     * Reading this before a SettingLoadedAction or a NotificationChanged state has arrived throws
     * UninitializedPropertyAccessException.
     */
    lateinit var setting: VirtualCardNotificationSetting

    override fun handleAction(action: Action) {
        when (action) {
            is StateChangeAction -> {
                // Any other state, such as NotificationNone, leaves both `setting` and the current
                // value unchanged.
                if (action.state is NotificationState.NotificationChanged) {
                    setting = action.state.setting
                    setValue(NotificationOptionState.NotificationSetting2(setting))
                }
            }
            is SettingLoadedAction -> {
                setting = action.state.setting
                setValue(NotificationOptionState.NotificationSetting2(setting))
            }
            is ErrorAction -> {
                // Only errors from the three notification action creators change this store; all
                // other errors are ignored.
                if (action.error.from is ReceivedOwnNotificationActionCreator ||
                        action.error.from is RepliedNotificationActionCreator ||
                        action.error.from is SecurityNotificationActionCreator) {
                    // This when is used as an expression, so it must cover every ApiErrorPayload
                    // case. Network maps to On, Forbidden to Off, and everything else to Default.
                    val state = when (val error = action.error) {
                        is ApiErrorPayload.NetworkError -> NotificationOptionState.NotificationOption.NotificationOn
                        is ApiErrorPayload.ForbiddenError -> NotificationOptionState.NotificationOption.NotificationOff
                        is ApiErrorPayload.HttpUnavailableError, is ApiErrorPayload.InternalServerError, is ApiErrorPayload.NotFoundError -> NotificationOptionState.NotificationOption.NotificationDefault
                        is ApiErrorPayload.BadRequestError, is ApiErrorPayload.PaymentRequiredError, is ApiErrorPayload.UnauthorizedError, is ApiErrorPayload.UnknownError -> {
                            // Report unexpected API errors; reporting failures are ignored
                            val exception = UnexpectedApiErrorException(error)
                            // Any failure while reporting is swallowed, so setValue below still
                            // runs.
                            try {
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (ignored: Throwable) {
                            }
                            NotificationOptionState.NotificationOption.NotificationDefault
                        }
                    }
                    setValue(state)
                }
            }
        }
    }
}
