package app.virtualcard.urlsharing

import apierror.ErrorAction
import app.virtualcard.sharing.ShareMode
import app.virtualcard.sharing.ShareModeDisabled
import app.virtualcard.sharing.SharedState
import app.virtualcard.sharing.ShareResultState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import event.Action
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceEventStore
import screeninstance.ScreenInstanceId

/**
 * Emits one-off ShareMode events for URL results and for errors from
 * ToggleUrlAvailabilityActionCreator.
 */
class ToggleUrlStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : ScreenInstanceEventStore<ShareMode>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is UrlActionWrapper -> {
                // The ShareResultEmpty sent before each request falls into else and emits nothing.
                when (val result = action.payload) {
                    is ShareResultState.ShareResultDetail -> {
                        when (result) {
                            is ShareResultState.ShareResultDetail.SharedResultDetail ->
                                SharedState(
                                    result.exchangeUrl,
                                    result.maxReceivingCount,
                                    result.expirationDate
                                )
                            // A result without a URL becomes ShareModeDisabled.
                            ShareResultState.ShareResultDetail.SharedResultEmpty ->
                                ShareModeDisabled
                        }.run { emit(this) }
                    }
                    else -> {}
                }
            }
            is ErrorAction -> {
                // Errors from any other action creator emit nothing here.
                if (action.error.from is ToggleUrlAvailabilityActionCreator) {
                    // This when is used as an expression, so it must cover every ApiErrorPayload
                    // case. Network maps to On, Forbidden to Off, and everything else to Default.
                    val state = when (val error = action.error) {
                        is ApiErrorPayload.Network -> ShareMode.ShareModeOption.ShareModeOn
                        is ApiErrorPayload.Forbidden -> ShareMode.ShareModeOption.ShareModeOff
                        is ApiErrorPayload.HttpUnavailable, is ApiErrorPayload.Internal, is ApiErrorPayload.NotFound -> ShareMode.ShareModeOption.ShareModeDefault
                        is ApiErrorPayload.BadRequest, is ApiErrorPayload.PaymentRequired, is ApiErrorPayload.Unauthorized, is ApiErrorPayload.Unknown -> {
                            // Report unexpected API errors; reporting failures are ignored
                            val exception = UnexpectedApiErrorException(error)
                            // Any failure while reporting is swallowed, so the state below is
                            // still emitted.
                            try {
                                Firebase.crashlytics.recordException(exception)
                                exception.toString()
                            } catch (ignored: Throwable) {
                            }
                            ShareMode.ShareModeOption.ShareModeDefault
                        }
                    }
                    emit(state)
                }
            }
        }
    }
}
