package tx

import com.welrerio.flux.core.network.ApiErrorPayload

/** A state that failed with an API error. */
interface ErrorHolder {
    val error: ApiErrorPayload
}
