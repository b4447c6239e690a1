package contactdetailstore

import app.calendar.FetchContactAction
import contactdetail.ContactFetchState
import contactdetailstate.ViewState
import event.Action
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * Holds the loaded contact of the detail screen. A fetch that is still loading or that the
 * company's contact setting turns away leaves the last loaded contact as it is.
 */
class ContactDetailStateStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<ViewState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action is FetchContactAction) {
            val fetchState = action.payload
            if (fetchState is ContactFetchState.Loaded) {
                setValue(ViewState.ContactDetailViewState(fetchState.model))
            }
        }
    }
}
