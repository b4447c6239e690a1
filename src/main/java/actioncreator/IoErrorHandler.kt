/*
 * Reports an IOException from onNetworkError as an ErrorAction holding NetworkError, sent through
 * the scope's dispatcher.
 */
package actioncreator

import action.ErrorAction
import com.welrerio.flux.core.network.ApiErrorPayload
import java.io.IOException

class IoErrorHandler(private val value: IOException, private val owner: ApiActionScope) {
    fun handle() {
        owner.dispatcher.dispatch(
            ErrorAction(ApiErrorPayload.NetworkError(owner, value))
        )
    }
}
