package com.welrerio.legacy.presentation.dailyfollowingcontact

import com.welrerio.domain.constant.ContactType
import com.welrerio.domain.entity.ContactList
import app.navigation2.PageNumber
import f20.ScreenInstanceDispatcher
import actioncreator.ScreenInstanceApiActionCreator2
import j30.ContactRepositoryHolder
import j30.ListContentAction
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import pk.CompanySettingRepository
import app.error.ApiErrorHandler

/**
 * Runs in the activity's coroutine scope. Each call emits Loading, then exactly one of
 * ContactDisabled or Success.
 */
internal class ContactListFetcher @Inject constructor(
    override val apiErrorHandler: ApiErrorHandler,
    override val dispatcher: ScreenInstanceDispatcher,
    private val activity: ZalvaVexContactListActivity,
    private val companySettingRepository: CompanySettingRepository,
    private val contactRepository: ContactRepositoryHolder,
) : ScreenInstanceApiActionCreator2<Date, PageNumber>() {

    override val coroutineScope: CoroutineScope
        get() = activity

    /**
     * The arguments are passed to fetchContacts in swapped order: page first, then date.
     */
    override suspend fun createActions(arg1: Date, arg2: PageNumber) = fetchContacts(arg2, arg1)

    suspend fun fetchContacts(pageNumber: PageNumber, date: Date) {
        // Loading is dispatched before any work, so the activity's scroll listener stops
        // requesting pages while this one is in flight.
        ListContentAction(ContactListFetchState.Loading(pageNumber)).also(dispatcher::dispatch)

        val companySetting = companySettingRepository.getContactSetting()
        // A missing setting counts as enabled. Only an explicitly disabled setting shows the
        // landing page.
        if (companySetting != null && !companySetting.enabled) {
            val url = companySetting.landingPageUrl
            dispatcher.dispatch(ListContentAction(ContactListFetchState.ContactDisabled(url)))
        } else {
            // Only these four contact types are listed.
            val types = arrayOf(ContactType.MEETING, ContactType.MEETING_VISIT, ContactType.MEETING_AT_OFFICE, ContactType.ONLINE_MEETING)
            val contactList = contactRepository.repository.observeContactsByDate(date, pageNumber, types) as ContactList
            ListContentAction(ContactListFetchState.Success(pageNumber, contactList.hasNext, contactList.items)).also(dispatcher::dispatch)
        }
    }
}
