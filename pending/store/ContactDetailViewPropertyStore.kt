package store

import app.calendar.FetchContactAction
import contactdetail.ContactFetchState
import event.Action
import js.CommentState
import screeninstance.Dispatcher
import screeninstance.FluxStore
import screeninstance.ScreenInstanceId

/**
 * The contact detail screen's comment section state, following the contact's load: loading, loaded
 * (the comment input) or turned off for the company (the notice).
 */
class ContactDetailViewPropertyStore(
    dispatcher: Dispatcher,
    screenInstanceId: ScreenInstanceId,
) : FluxStore<CommentState>(dispatcher, screenInstanceId) {
    override fun handleAction(action: Action) {
        if (action is FetchContactAction) {
            when (action.payload) {
                ContactFetchState.Loading -> setValue(CommentState.LoadingState)
                is ContactFetchState.Loaded -> setValue(CommentState.SuccessState)
                ContactFetchState.Unavailable -> setValue(CommentState.NoticeState)
            }
        }
    }
}
