package action

import com.welrerio.flux.core.network.ApiErrorPayload

/**
 * Carries an API failure to the stores of the screen instance whose action creator met it;
 * stores tell their own failures apart by [ApiErrorPayload.from].
 */
class ErrorAction(override val payload: ApiErrorPayload) : PayloadAction<ApiErrorPayload> {
    val error: ApiErrorPayload get() = payload
}
