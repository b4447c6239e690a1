package app.virtualcard.urlsharing

import app.flux.core.Action
import app.flux.core.Dispatcher
import app.flux.core.ErrorAction
import app.flux.core.FluxStore
import app.flux.core.ScreenInstanceId
import app.virtualcard.sharing.DismissedState
import app.virtualcard.sharing.HiddenState
import app.virtualcard.sharing.IdleState
import app.virtualcard.sharing.SecuritySettingsState
import app.virtualcard.sharing.ShareResult
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.ErrorCode
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException

/**
 * Holds the security-settings screen state. Count and expiration edits require an existing Display
 * state.
 */
class UrlShareConfirmStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<SecuritySettingsState>(dispatcher, screenInstanceId) {
    override fun onAction(action: Action) {
        when (action) {
            is ChangeStateAction -> {
                // Only Success changes state; EmptyResult and any other result leave it
                // untouched.
                when (val result = action.payload) {
                    is ShareResult.Success -> {
                        setState(SecuritySettingsState.Display(
                            securitySettings = result.securitySettings,
                            selectedMaxReceivingCount = result.selectedMaxReceivingCount,
                            selectedExpirationSetting = result.selectedExpirationSetting
                        ))
                    }
                    else -> {}
                }
            }
            is UpdateMaxReceivingCountAction -> {
                // An update arriving before a successful load throws IllegalStateException through
                // error().
                val currentState = state.value as? SecuritySettingsState.Display
                    ?: error("current state is not success, but receive update max receiving count action")
                // Replaces only the count, keeping the loaded settings and the current expiration.
                setState(
                    SecuritySettingsState.Display(
                        securitySettings = currentState.securitySettings,
                        selectedMaxReceivingCount = action.payload,
                        selectedExpirationSetting = currentState.selectedExpirationSetting
                    )
                )
            }
            is UpdateExpirationAction -> {
                val currentState = state.value as? SecuritySettingsState.Display
                    ?: error("current state is not success, but receive update expiration action")
                // Replaces only the expiration, keeping the settings and the current count.
                setState(
                    SecuritySettingsState.Display(
                        securitySettings = currentState.securitySettings,
                        selectedMaxReceivingCount = currentState.selectedMaxReceivingCount,
                        selectedExpirationSetting = action.payload
                    )
                )
            }
            is ErrorAction -> {
                val payload = action.payload
                // Only errors from the initial load change the screen state.
                if (payload.from is InitializeUrlShareConfirmActionCreator) {
                    // This when has no else branch, so a new ApiErrorPayload subtype needs its own
                    // branch here. Network errors hide the screen. REQUIRED bad requests,
                    // unavailable, server and not-found errors go idle. Everything else is
                    // reported and dismisses.
                    val newState = when (payload) {
                        is ApiErrorPayload.NetworkError -> HiddenState
                        is ApiErrorPayload.BadRequestError -> {
                            // Only the first error entry's code is checked. A null or empty list
                            // is treated as non-REQUIRED.
                            if (payload.error.error
                                    ?.firstOrNull()
                                    ?.code == ErrorCode.REQUIRED) {
                                IdleState
                            } else {
                                val exception = UnexpectedApiErrorException(payload)
                                // runCatching keeps a failure to record the report from skipping
                                // the state change below.
                                runCatching {
                                    Firebase.crashlytics.recordException(exception)
                                }
                                DismissedState
                            }
                        }
                        is ApiErrorPayload.HttpUnavailableError,
                        is ApiErrorPayload.InternalServerError,
                        is ApiErrorPayload.NotFoundError -> IdleState
                        is ApiErrorPayload.ForbiddenError,
                        is ApiErrorPayload.PaymentRequiredError,
                        is ApiErrorPayload.UnauthorizedError,
                        is ApiErrorPayload.UnknownError -> {
                            val exception = UnexpectedApiErrorException(payload)
                            runCatching {
                                Firebase.crashlytics.recordException(exception)
                            }
                            DismissedState
                        }
                    }
                    setState(newState)
                }
            }
        }
    }
}
