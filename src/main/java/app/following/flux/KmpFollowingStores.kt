package app.following.flux

import app.auth.PageNumber
import app.contacts.ContactRemoteDataSource
import app.contacts.FollowingContactsResult
import app.contacts.MelviLixContactsResult
import app.contacts.following.FollowingTabState
import app.contacts.presentation.ViewState
import com.welrerio.domain.constant.ContactType
import contact.ContactMethod
import contactfilter.FollowingContactFilter
import contacts.ContactsAction
import contacts.ContactsEvent
import kotlinx.coroutines.flow.MutableStateFlow
import paging.state.nextPageOf
import viewproperty.ViewProperty

/*
 * The stores of the KMP following tab (KmpFollowingContactListFragment). The fragment gets each
 * one from its Koin scope with the tab's FollowingTabStore as parameter, so all of them act on
 * that one shared state: they send it actions, and the two loaders fetch the lists it shows.
 */

/** Applies the filter edited in the sheet to the target's list (the tab store keeps it for the loaders). */
class FilterStore(private val tabStore: FollowingTabStore, private val dataSource: ContactRemoteDataSource) {

    /** Closes the sheet and reloads the target's list with the filter that was edited there. */
    suspend fun applyFilter(target: FollowingTabState.ContactTarget, filter: FollowingContactFilter) {
        tabStore.appliedFilters[target] = filter
        tabStore.dispatch(ApplyFilterStarted)
        when (target) {
            FollowingTabState.ContactTarget.Colleague -> ColleagueLoader(tabStore, dataSource).load()
            FollowingTabState.ContactTarget.Company -> CompanyLoader(tabStore, dataSource).load()
        }
    }

    companion object {
        val NO_FILTER = FollowingContactFilter(emptyList(), false)

        fun FollowingTabStore.appliedFilter(target: FollowingTabState.ContactTarget): FollowingContactFilter =
            appliedFilters[target] ?: NO_FILTER

        /** One contact method stands for all the contact types of its kind. */
        fun FollowingContactFilter.contactTypes(): List<ContactType>? =
            if (types.isEmpty()) null else types.flatMap {
                when (it) {
                    ContactMethod.MEETING -> listOf(ContactType.MEETING, ContactType.MEETING_VISIT, ContactType.MEETING_AT_OFFICE)
                    ContactMethod.ONLINE_MEETING -> listOf(ContactType.ONLINE_MEETING)
                    ContactMethod.TEL -> listOf(ContactType.TEL, ContactType.TEL_INBOUND, ContactType.TEL_OUTBOUND)
                    ContactMethod.EMAIL -> listOf(ContactType.EMAIL, ContactType.EMAIL_SEND, ContactType.EMAIL_RECEIVE)
                    ContactMethod.TELVAVIA_EXCHANGE -> listOf(ContactType.TELVAVIA_EXCHANGE)
                }
            }
    }
}

/** Loads the first page of the followed colleagues' contacts into the tab, with the applied filter. */
class ColleagueLoader(
    private val tabStore: FollowingTabStore,
    private val dataSource: ContactRemoteDataSource,
) {
    suspend fun load() {
        val filter = with(FilterStore) { tabStore.appliedFilter(FollowingTabState.ContactTarget.Colleague) }
        tabStore.dispatch(ColleagueContactListAction.Reload)
        val result = with(FilterStore) {
            dataSource.getFollowingContacts(PageNumber(1), filter.memo, filter.contactTypes())
        }
        tabStore.dispatch(ColleagueContactListAction.PageLoaded(result.toEvent(), filter != FilterStore.NO_FILTER))
    }
}

private fun FollowingContactsResult.toEvent(): ContactsEvent = when (this) {
    is FollowingContactsResult.Success -> ContactsEvent.PageLoaded(contactList)
    FollowingContactsResult.Network -> ContactsEvent.NetworkError
    FollowingContactsResult.Forbidden -> ContactsEvent.Unauthorized
    FollowingContactsResult.ServerError -> ContactsEvent.ServerError
    else -> ContactsEvent.Unknown
}

/** Loads the first page of the followed companies' contacts into the tab, with the applied filter. */
class CompanyLoader(
    private val tabStore: FollowingTabStore,
    private val dataSource: ContactRemoteDataSource,
) {
    suspend fun load() {
        val filter = with(FilterStore) { tabStore.appliedFilter(FollowingTabState.ContactTarget.Company) }
        tabStore.dispatch(CompanyContactListAction.Reload)
        val result = with(FilterStore) {
            dataSource.getMelviLixContacts(PageNumber(1), filter.memo, filter.contactTypes())
        }
        tabStore.dispatch(CompanyContactListAction.PageLoaded(result.toAction(), filter != FilterStore.NO_FILTER))
    }
}

private fun MelviLixContactsResult.toAction(): ContactsAction = when (this) {
    is MelviLixContactsResult.Success -> ContactsAction.PageLoaded(contactList)
    MelviLixContactsResult.Network -> ContactsAction.NetworkError
    MelviLixContactsResult.Forbidden -> ContactsAction.Unauthorized
    MelviLixContactsResult.ServerError -> ContactsAction.ServerError
    else -> ContactsAction.Unknown
}

/**
 * Loads the next page of the shown target's list, with the applied filter, while the list waits
 * for one (or its last page failed); a list still loading or at its last page loads nothing.
 */
class PagingStore(val tabStore: FollowingTabStore, private val dataSource: ContactRemoteDataSource) {
    suspend fun loadNextPage() {
        val state = tabStore.stateFlow.value
        val filter = with(FilterStore) { tabStore.appliedFilter(state.currentTarget) }
        when (state.currentTarget) {
            FollowingTabState.ContactTarget.Colleague -> {
                val page = (state.colleagueContactList as? FollowingTabState.ListLoadState.LoadCompleted)?.pagingState?.nextPageOf ?: return
                tabStore.dispatch(ColleagueContactListAction.LoadNextPage(page))
                val result = with(FilterStore) { dataSource.getFollowingContacts(page, filter.memo, filter.contactTypes()) }
                tabStore.dispatch(ColleagueContactListAction.NextPageLoaded(page, result.toEvent()))
            }
            FollowingTabState.ContactTarget.Company -> {
                val page = (state.companyContactList as? FollowingTabState.CompanyLoadState.LoadCompleted)?.pagingState?.nextPageOf ?: return
                tabStore.dispatch(CompanyContactListAction.LoadNextPage(page))
                val result = with(FilterStore) { dataSource.getMelviLixContacts(page, filter.memo, filter.contactTypes()) }
                tabStore.dispatch(CompanyContactListAction.NextPageLoaded(page, result.toAction()))
            }
        }
    }
}

/** Switches the tab to the colleagues' list. */
class SearchStore(private val tabStore: FollowingTabStore) {
    fun selectColleague() =
        tabStore.dispatch(TargetSelectedAction(TargetSelectedAction.TargetSelection.Colleague))
}

/** Switches the tab to the companies' list. */
class SuggestStore(private val tabStore: FollowingTabStore) {
    fun selectCompany() =
        tabStore.dispatch(TargetSelectedAction(TargetSelectedAction.TargetSelection.Company))
}

/** The contact-type and memo choices of the filter sheet. */
class RelationTypeStore(private val tabStore: FollowingTabStore) {
    fun select(item: ViewState.ContactTypeItem) =
        tabStore.dispatch(FollowingChangeContactTypeFilterAction(item))

    fun select(item: ViewState.MemoItem) = tabStore.dispatch(ChangeMemoFilterAction(item))
}

/** The sort order chosen in the sheet. */
class SortOrderStore(private val tabStore: FollowingTabStore) {
    val sortOrder = MutableStateFlow<ViewProperty.SortOrder>(ViewProperty.SortOrder.Descending(true))

    fun select(order: ViewProperty.SortOrder) {
        sortOrder.value = order
    }
}

/** Closing the sheet without applying (asks before dropping edits). */
class FollowActionHandler(private val tabStore: FollowingTabStore) {
    fun onClose() = tabStore.dispatch(RecoverBottomSheet)
}

/** Whether the user follows colleagues' contacts (UserFilterStore) or companies' (ScreenStateStore). */
open class FollowStateStore {
    val following = MutableStateFlow(false)

    fun update(value: Boolean) {
        following.value = value
    }
}

class UserFilterStore(private val tabStore: FollowingTabStore) : FollowStateStore()

class ScreenStateStore(private val tabStore: FollowingTabStore) : FollowStateStore()

/** Opens the filter sheet with the filter applied to the target's list. */
class SideEffectStore(private val tabStore: FollowingTabStore) {
    fun update(target: FollowingTabState.ContactTarget) {
        tabStore.dispatch(FollowingOpenBottomSheetAction(with(FilterStore) { tabStore.appliedFilter(target) }))
    }
}

/** The tab's remaining stores: the fragment holds them for its screen; nothing reads them yet. */
class DraftStore(val tabStore: FollowingTabStore)

class ItemActionStore(val tabStore: FollowingTabStore)

class DialogStore(val tabStore: FollowingTabStore)

class TabStore(val tabStore: FollowingTabStore)

class BannerStore(val tabStore: FollowingTabStore)

class LockStateStore(val tabStore: FollowingTabStore)

class ContactSelectStore(val tabStore: FollowingTabStore)

class MenuStore(val tabStore: FollowingTabStore)

class MessageStore(val tabStore: FollowingTabStore)
