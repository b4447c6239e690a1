/*
 * Reports a forbidden failure, routed here by createHandler, as an ErrorAction holding
 * ForbiddenError sent through the scope's dispatcher.
 */
package actioncreator

import action.ErrorAction
import com.welrerio.domain.entity.ApiError
import com.welrerio.flux.core.network.ApiErrorPayload

class ClientErrorHandler(private val value: ApiError, private val owner: ApiActionScope) {
    fun handle() {
        owner.dispatcher.dispatch(
            ErrorAction(ApiErrorPayload.ForbiddenError(owner, value))
        )
    }
}
