/*
 * Handles an address click by starting the suspend action in the given scope and, when the screen
 * shows content, dispatching an analytics event carrying its soc.
 */
package app.companydetail2

import app.companydetail.ui.CompanyDetailState
import app.analytics.event.ActionDispatcher
import app.analytics.event.MultiActionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AddressClickHandler3(
    private val coroutineScope: CoroutineScope,
    private val uiState: CompanyDetailState,
    private val actionDispatcher: ActionDispatcher,
    private val method: suspend (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(address: String) {
        coroutineScope.launch {
            method(address)
        }
        // Runs as soon as launch returns, so the event goes out whether the action has finished or
        // failed; other states send nothing.
        when (val value = uiState) {
            is CompanyDetailState.ContentShown -> {
                actionDispatcher.dispatch(
                    MultiActionEvent.CompanyDetail(value.soc)
                )
            }

            else -> {}
        }
    }
}
