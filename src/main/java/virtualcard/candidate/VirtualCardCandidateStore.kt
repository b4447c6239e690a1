/*
 * Keeps the candidate card state for a screen. Init and reset actions go to reduceValue, and
 * errors from CandidateFetchActionCreator are mapped to Forbidden, Unavailable or Error. Unlike
 * CheckVirtualCardExistStore, no Done follows, so the error state stays. Two read paths sit on top
 * of that state: liveState collapses it into three fetch outcomes for bindings, and
 * getCandidateTelvaViaId reads the current value once.
 */
package virtualcard.candidate

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import app.flux.Dispatcher
import app.flux.FluxStore
import app.flux.ScreenInstanceId
import app.flux.action.Action
import app.flux.error.ErrorAction
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.entity.TelvaViaId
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
import virtualcard.candidate.state.VirtualCardCandidateState

/**
 * 候補名刺の状態を保持するストア
 */
class VirtualCardCandidateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<VirtualCardCandidateState>(dispatcher, screenInstanceId) {

    /**
     * Whether a candidate was found, as the screens' bindings read it. It only emits while it has
     * an active observer.
     */
    val liveState: LiveData<CandidateFetchState> = state.map {
        when {
            // Every non-Candidate state maps to INITIAL, including Forbidden, Unavailable and
            // Error as well as Loading, so liveState alone doesn't separate a failure from a fetch
            // in progress.
            it !is VirtualCardCandidateState.Candidate -> CandidateFetchState.INITIAL
            // A Candidate whose candidate is null means the fetch finished and found nothing.
            it.candidate == null -> CandidateFetchState.NOT_EXISTS_CANDIDATE
            else -> CandidateFetchState.EXISTS_CANDIDATE
        }
    }

    override fun handleAction(action: Action) {
        when (action) {
            is CandidateInitAction -> {
                reduceValue(action)
            }
            is CandidateResetAction -> {
                // Reset reduces the fixed Loading payload, which liveState shows as INITIAL again.
                reduceValue(action)
            }
            is ErrorAction -> {
                // 指定の ActionCreator に由来するものではなければ処理しない
                if (action.payload.from !is CandidateFetchActionCreator) return

                // Errors from other creators returned above, so only the candidate fetch's
                // failures are mapped here.
                when (action.payload) {
                    // 403 はステータス自体を設定
                    is ForbiddenError -> {
                        setState(VirtualCardCandidateState.Forbidden)
                    }
                    // 表示不可能なのでステータス自体を設定
                    is HttpUnavailableError,
                    is NotFoundError,
                    is InternalServerError,
                    is NetworkError,
                    -> {
                        // A 404 counts as unavailable here, not unexpected, so it is not reported
                        // to Crashlytics.
                        setState(VirtualCardCandidateState.Unavailable)
                    }
                    // それ以外のエラーは記録してエラー状態にする
                    is BadRequestError,
                    is PaymentRequiredError,
                    is UnauthorizedError,
                    is UnknownError,
                    -> {
                        // The payload is wrapped in an exception so Crashlytics can record it.
                        val throwable = UnexpectedApiErrorException(action.payload)
                        // Reporting failures are swallowed so the state still reaches Error.
                        try {
                            Firebase.crashlytics.recordException(throwable)
                            throwable.toString()
                        } catch (e: Throwable) {
                            // no op
                        }
                        setState(VirtualCardCandidateState.Error)
                    }
                }
            }
        }
    }

    /**
     * 候補名刺の名刺IDを取得する
     * 候補が無い場合は null
     */
    fun getCandidateTelvaViaId(): TelvaViaId? {
        // Reads the current value at call time, so the result is null before any Candidate state
        // arrives or after a reset.
        val state = state.value
        if (state !is VirtualCardCandidateState.Candidate) return null
        // A Candidate with no candidate also yields null; otherwise the candidate's id is wrapped
        // as a TelvaViaId.
        return state.candidate?.let { TelvaViaId(it.id) }
    }
}
