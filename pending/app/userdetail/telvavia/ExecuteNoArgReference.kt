package app.userdetail.telvavia

import companydetails.flux.CompanyInfoDispatcher
import companydetails.flux.DismissAction

/**
 * kind 0 leaves offline mode and reloads the first page. Any other kind dispatches DismissAction.
 */
class ExecuteNoArgReference(
    private val receiver: Any,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val caller = receiver as ApiErrorHandler
                // Cleared before loading, so loadBizCards asks the use case instead of the local
                // cache.
                caller.offlineMode = false
                caller.loadBizCards(0)
            }
            else -> (receiver as CompanyInfoDispatcher).dispatcher.dispatch(
                DismissAction,
            )
        }
    }
}
