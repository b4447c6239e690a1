/*
 * Holds the following-count state for one screen instance. Payload actions replace the state, and
 * follow-state actions refresh it only while a count is already shown. API errors raised by
 * FetchFollowingCountActionCreator map to Idle or Error, and some are reported to Crashlytics
 * first.
 */
package app.followcount

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.flux.core.network.ApiErrorPayload
import com.welrerio.flux.core.network.UnexpectedApiErrorException
import flux.Dispatcher
import flux.FluxStore
import flux.ScreenInstanceId
import flux.action.Action
import flux.error.ErrorAction
import app.follow.FollowCountState
import app.count.OptionValue

class FollowingCountStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId
) : FluxStore<FollowCountState>(dispatcher, screenInstanceId) {
    /**
     * Other action types are ignored, and so are ErrorActions from any source but
     * FetchFollowingCountActionCreator, including the cache-refreshing creator. Both leave the
     * state as it is.
     */
    override fun onAction(action: Action) {
        @Suppress("EXHAUSTIVE_WHEN_COMMENTS")
        when (action) {
            is FollowingCountPayloadAction -> {
                setState(action)
            }
            is FollowingCountStateAction -> {
                // 「フォロー /フォロー解除 」後の「フォロー OK」の数の更新のための処理
                if (state.value is FollowCountState.Count) {
                    // This runs only when the state is already Count, so Loading, Idle and Error
                    // ignore this action. Example: Count(5) with a Cached count of 6 becomes
                    // Count(6).
                    when (val followingCountCache = action.payload.followingCountCache) {
                        is OptionValue.Cached -> {
                            setState(FollowCountState.Count(followingCountCache.count))
                        }
                        OptionValue.OptionValueDefaults -> {
                            // When OptionValueDefaults comes instead of a cached count, the state
                            // goes back to Loading.
                            setState(FollowCountState.Loading)
                        }
                    }
                }
            }
            is ErrorAction -> when (val error = action.payload) {
                is ApiErrorPayload.ForbiddenError -> if (error.from is FetchFollowingCountActionCreator) {
                    // Forbidden alone sets Idle; the other client errors are reported and set
                    // Error.
                    setState(FollowCountState.Idle)
                }
                is ApiErrorPayload.NotFoundError,
                is ApiErrorPayload.BadRequestError,
                is ApiErrorPayload.UnknownError,
                is ApiErrorPayload.PaymentRequiredError,
                is ApiErrorPayload.UnauthorizedError -> if (error.from is FetchFollowingCountActionCreator) {
                    // Reporting is wrapped so a Crashlytics failure cannot skip setting Error
                    // below.
                    UnexpectedApiErrorException(error).also {
                        // Failures while reporting are ignored
                        try {
                            // The exception wraps the error payload, so Crashlytics records it as
                            // a non-fatal report.
                            Firebase.crashlytics.recordException(it)
                            it.toString()
                        } catch (e: Throwable) {
                        }
                    }
                    setState(FollowCountState.Error)
                }
                is ApiErrorPayload.NetworkError,
                is ApiErrorPayload.HttpUnavailableError,
                is ApiErrorPayload.InternalServerError -> if (error.from is FetchFollowingCountActionCreator) {
                    // Network and server failures set Error without being reported.
                    setState(FollowCountState.Error)
                }
            }
        }
    }
}
