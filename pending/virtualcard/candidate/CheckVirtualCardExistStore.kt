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
import virtualcard.candidate.state.CheckVirtualCardExistState

class CheckVirtualCardExistStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<CheckVirtualCardExistState>(dispatcher, screenInstanceId) {

    override fun handleAction(action: Action) {
        when (action) {
            is CheckVirtualCardExistAction -> {
                reduceValue(action)
            }
            is ErrorAction -> {
                // Errors from other creators are ignored so they cannot overwrite this check's
                // state.
                if (action.payload.from !is CheckVirtualCardExistActionCreator) return

                // NotFoundError is not counted as unavailable here. It is recorded and ends in
                // Error.
                when (action.payload) {
                    // 403 はステータス自体を設定
                    is ForbiddenError -> {
                        setState(CheckVirtualCardExistState.Forbidden)
                    }

                    // 表示不可能なのでステータス自体を設定
                    is HttpUnavailableError,
                    is InternalServerError,
                    is NetworkError,
                    -> {
                        setState(CheckVirtualCardExistState.Unavailable)
                    }

                    // それ以外のエラーは記録してエラー状態にする
                    is BadRequestError,
                    is NotFoundError,
                    is PaymentRequiredError,
                    is UnauthorizedError,
                    is UnknownError,
                        -> {
                        // Crashlytics failures are swallowed so the state below is always set.
                        val throwable = UnexpectedApiErrorException(action.payload)
                        try {
                            Firebase.crashlytics.recordException(throwable)
                            throwable.toString()
                        } catch (_: Throwable) {
                            /* no-op */
                        }
                        // Done follows the error state on every handled error. This matches the
                        // Done that createActions sends on success, so Done always ends a check.
                        setState(CheckVirtualCardExistState.Error)
                    }
                }
                // ロード完了
                setState(CheckVirtualCardExistState.Done)
            }
        }
    }
}
