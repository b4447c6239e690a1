package virtualcard.candidate

import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action
import app.flux.error.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload.BadRequestError
import com.welrerio.flux.core.network.ApiErrorPayload.ForbiddenError
import com.welrerio.flux.core.network.ApiErrorPayload.HttpUnavailableError
import com.welrerio.flux.core.network.ApiErrorPayload.InternalServerError
import com.welrerio.flux.core.network.ApiErrorPayload.NetworkError
import com.welrerio.flux.core.network.ApiErrorPayload.NotFoundError
import com.welrerio.flux.core.network.ApiErrorPayload.PaymentRequiredError
import com.welrerio.flux.core.network.ApiErrorPayload.UnauthorizedError
import com.welrerio.flux.core.network.ApiErrorPayload.UnknownError
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import virtualcard.candidate.state.SummaryData

class VirtualCardCandidateTelvaViaFetchStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<SummaryData>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        when (action) {
            is VirtualCardCandidateTelvaViaFetchAction -> {
                reduceValue(action)
            }

            is ErrorAction -> {
                // 指定の ActionCreator に由来するものではなければ処理しない
                if (action.payload.from !is VirtualCardCandidateTelvaViaFetchActionCreator) return

                // BadRequestError is treated as unavailable here. The other stores record it as an
                // unexpected error.
                when (action.payload) {
                    // 利用不可として扱う
                    is BadRequestError,
                    is NotFoundError,
                    is InternalServerError,
                    is HttpUnavailableError,
                    is NetworkError,
                        -> {
                        setState(SummaryData.Unavailable)
                    }

                    is ForbiddenError -> {
                        // The state is set before recording, so a Crashlytics failure cannot leave
                        // it unset. Forbidden is the only state that is both shown and recorded.
                        setState(SummaryData.Forbidden)
                        // Crashlytics へ送信
                        val throwable = UnexpectedApiErrorException(action.payload)
                        try {
                            Firebase.crashlytics.recordException(throwable)
                            throwable.toString()
                        } catch (_: Throwable) {
                            /* no-op */
                        }
                    }
                    // 想定外のエラーは記録してエラー状態にする
                    is PaymentRequiredError,
                    is UnauthorizedError,
                    is UnknownError,
                    -> {
                        // Any failure while recording is swallowed so that Error is still set.
                        val throwable = UnexpectedApiErrorException(action.payload)
                        try {
                            Firebase.crashlytics.recordException(throwable)
                            throwable.toString()
                        } catch (_: Throwable) {
                            /* no-op */
                        }
                        setState(SummaryData.Error)
                    }
                }
            }
        }
    }
}
