/*
 * Implements ResultListener by handing each received ApiResult, unchanged, to the wrapped
 * RepositoryC.
 */
package chat.forwarding

import api.ApiResult
import app.network.api.ResultListener
import repository.RepositoryC

class ForwardingHandler(private val delegate: RepositoryC) : ResultListener {
    override fun onResult(result: ApiResult) {
        delegate.onResult(result)
    }
}
