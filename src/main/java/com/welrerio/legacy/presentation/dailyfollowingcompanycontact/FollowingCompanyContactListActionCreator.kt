package com.welrerio.legacy.presentation.dailyfollowingcompanycontact

import actioncreator.ScreenInstanceApiActionCreator2
import app.auth.PageNumber
import app.contacts.ui.ContactListFetchAction
import app.contacts.ui.ToolbarInsetsListener
import app.error.ApiErrorHandler
import app.session.SessionManager
import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.FollowingCompanyContactList
import flux.Dispatcher
import java.util.Date
import kotlinx.coroutines.CoroutineScope

/**
 * Loads a page of the contacts registered on a day with the companies the user follows, in the activity's
 * scope: Loading first, then the page, or the disabled state when the company keeps no contact records.
 */
class FollowingCompanyContactListActionCreator(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: Dispatcher,
    private val activity: ZalvaVexCompanyContactListActivity,
    private val sessionManager: SessionManager,
    private val repositoryHolder: ToolbarInsetsListener,
) : ScreenInstanceApiActionCreator2<Date, PageNumber>() {

    override val coroutineScope: CoroutineScope
        get() = activity

    override suspend fun createActions(arg1: Date, arg2: PageNumber) {
        dispatcher.dispatch(ContactListFetchAction(ContactListFetchState.Loading(arg2)))
        if (!sessionManager.getWantContacts().isAuthenticated) {
            dispatcher.dispatch(ContactListFetchAction(ContactListFetchState.ContactDisabled(null)))
            return
        }
        val types = arrayOf(ContactType.MEETING, ContactType.MEETING_VISIT, ContactType.MEETING_AT_OFFICE, ContactType.ONLINE_MEETING)
        val page = repositoryHolder.contactRepository
            .observeContacts(arg1, app.navigation2.PageNumber(arg2.number), types) as FollowingCompanyContactList
        dispatcher.dispatch(ContactListFetchAction(ContactListFetchState.Success(arg2, page.hasNext, page.items)))
    }
}
