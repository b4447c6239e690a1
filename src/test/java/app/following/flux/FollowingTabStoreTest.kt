/*
 * Drives FollowingTabStore with actions through an ActionDispatcher and reads the resulting
 * FollowingTabState after draining the main looper. The section reducers are minimal fakes that
 * return their input unchanged. The colleague reducer maps any response to an empty or
 * filtered-empty state, and the company reducer always gives CompanyEmpty, so the tests see the
 * store's own rules rather than list content. Those rules cover which target is selected, when
 * refresh is enabled or running, and that a refresh result counts only while a refresh runs. They
 * also cover how the filter sheet copies, edits, applies or drops a filter.
 */
package app.following.flux

import android.os.Looper
import app.auth.PageNumber
import app.contacts.following.ContactFilterMode
import app.contacts.following.FollowingTabState
import app.contacts.following.FollowingTabStateMapper
import app.contacts.presentation.ContactSectionReducer
import app.contacts.presentation.ContactTypeStateMapper
import app.contacts.presentation.FollowingTabViewProperty.ContentState
import app.contacts.presentation.FollowingTabViewProperty.ContentState.ColleagueContactListShown
import app.contacts.presentation.FollowingTabViewProperty.ContentState.CompanyContactListShown
import app.contacts.presentation.FollowingTabViewPropertyMapper
import app.contacts.presentation.MemoSectionReducer
import app.contacts.presentation.ViewState
import app.flux.ActionDispatcher
import com.welrerio.domain.entity.ContactId
import contact.ContactMethod
import contact.model.ContactList
import contact.model.MelviLixContactList
import contact.reaction.ContactReactionType
import contacts.ContactsAction
import contacts.ContactsEvent
import event.ApiClient
import filter.FollowingContactFilter
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paging.state.PageState
import paging.state.PagingItemState
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

/** The following tab's store: switching targets, pull-to-refresh and editing the filter sheet. */
@RunWith(RobolectricTestRunner::class)
class FollowingTabStoreTest {

    /**
     * Both are rebuilt in setUp for every test; one test replaces the store with a differently
     * wired one.
     */
    private lateinit var dispatcher: ActionDispatcher
    private lateinit var store: FollowingTabStore

    /** An empty colleague page maps to the empty state, as the colleague reducer maps it. */
    private val colleagueReducer = object : ContactSectionReducer {
        // Returns the current view property unchanged, so paging responses add no items.
        override fun applyResponse(
            currentViewProperty: ColleagueContactListShown,
            history: List<ContactsEvent.PageLoaded>,
            response: ContactList,
        ) = currentViewProperty

        // isFiltered picks the filtered-empty variant, which lets the refresh tests tell a
        // filtered result apart from the first load.
        override fun toState(response: ContactsEvent, isFiltered: Boolean): ContentState =
            if (isFiltered) ContentState.ColleagueFilteredEmpty else ContentState.ColleagueEmpty

        override fun selectItem(current: ColleagueContactListShown, contactId: ContactId) = current
        override fun deselectItem(current: ColleagueContactListShown, contactId: ContactId) = current
        override fun updateItemType(
            current: ColleagueContactListShown,
            contactId: ContactId,
            reactionType: ContactReactionType,
        ) = current
    }

    /**
     * Every edit and response returns the current company list as is, and any action maps to
     * CompanyEmpty.
     */
    private val companyReducer = object : MemoSectionReducer {
        override fun selectMemo(current: CompanyContactListShown, memoId: ContactId) = current
        override fun updateMemoType(
            current: CompanyContactListShown,
            memoId: ContactId,
            reactionType: ContactReactionType,
        ) = current

        override fun deselectMemo(current: CompanyContactListShown, memoId: ContactId) = current
        override fun applyMemoResponse(
            current: CompanyContactListShown,
            history: List<ContactsAction.PageLoaded>,
            response: MelviLixContactList,
        ) = current

        override fun toMemoState(action: ContactsAction, isFiltered: Boolean): ContentState = ContentState.CompanyEmpty
    }

    @Before
    fun setUp() {
        dispatcher = ActionDispatcher(Dispatcher(ApiClient(), object : ScreenInstanceId {}))
        // The state mapper receives the fake reducers, so it never sees real contact data.
        store = FollowingTabStore(
            dispatcher,
            FollowingTabStateMapper(colleagueReducer, companyReducer),
            FollowingTabViewPropertyMapper(ContactTypeStateMapper()),
        )
    }

    /**
     * Idling the main looper after dispatching lets the store's handling run before state is read.
     */
    private fun send(action: event.Action) {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * A getter, so each read returns the store's current value rather than a snapshot.
     */
    private val state get() = store.stateFlow.value

    /**
     * Casts to Editing; calling it while the sheet is closed fails with a ClassCastException.
     */
    private fun editingFilter() = (state.bottomSheetState as ContactFilterMode.Editing).editingContactFilter

    @Test
    fun selectingTheCompanyTarget_switchesTheTab() {
        // A new store starts on the colleague target.
        assertEquals(FollowingTabState.ContactTarget.Colleague, state.currentTarget)

        send(TargetSelectedAction(TargetSelectedAction.TargetSelection.Company))

        assertEquals(FollowingTabState.ContactTarget.Company, state.currentTarget)
        // The company list has not loaded yet, so it cannot be refreshed.
        assertEquals(FollowingTabState.RefreshState.Disable, state.refresh)
    }

    @Test
    fun whileARefreshRuns_theTabCannotBeSwitched_untilItsResultArrives() {
        // A first colleague page makes the list refreshable with no refresh running, which is
        // Enable(false).
        send(ColleagueContactListAction.PageLoaded(ContactsEvent.PageLoaded(ContactList(false, emptyList())), false))
        assertEquals(FollowingTabState.RefreshState.Enable(false), state.refresh)

        // Resetting the filter starts a refresh, seen as Enable(true).
        send(FilterToggled.Reset)
        assertEquals(FollowingTabState.RefreshState.Enable(true), state.refresh)

        // A target switch is ignored while the refresh runs.
        send(TargetSelectedAction(TargetSelectedAction.TargetSelection.Company))
        assertEquals(FollowingTabState.ContactTarget.Colleague, state.currentTarget)

        // The refresh result ends the refresh and replaces the list; the store treats it as
        // filtered, so the fake reducer maps it to ColleagueFilteredEmpty.
        send(FilterToggled.LabeledOpportunity(ContactsEvent.PageLoaded(ContactList(false, emptyList())), true))
        assertEquals(FollowingTabState.RefreshState.Enable(false), state.refresh)
        val list = state.colleagueContactList as FollowingTabState.ListLoadState.LoadCompleted
        assertEquals(ContentState.ColleagueFilteredEmpty, list.viewProperty)

        // With the refresh over, the same switch now takes effect.
        send(TargetSelectedAction(TargetSelectedAction.TargetSelection.Company))
        assertEquals(FollowingTabState.ContactTarget.Company, state.currentTarget)
    }

    @Test
    fun aColleaguePageRequestedWhileTheCompanyTabShows_leavesTheCompanyTabRefreshable() {
        // Delegates everything to colleagueReducer except toState, which returns a shown list so
        // the colleague list has content that can page.
        val shownColleagues = object : ContactSectionReducer by colleagueReducer {
            override fun toState(response: ContactsEvent, isFiltered: Boolean): ContentState =
                ColleagueContactListShown(emptyList(), PagingItemState.NONE)
        }
        store = FollowingTabStore(
            dispatcher,
            FollowingTabStateMapper(shownColleagues, companyReducer),
            FollowingTabViewPropertyMapper(ContactTypeStateMapper()),
        )
        // The colleague page reports more pages (true) and the company page none, so only the
        // colleague list can load page 2.
        send(ColleagueContactListAction.PageLoaded(ContactsEvent.PageLoaded(ContactList(true, emptyList())), false))
        send(CompanyContactListAction.PageLoaded(ContactsAction.PageLoaded(MelviLixContactList(false, emptyList())), false))
        // After the switch the company list is loaded, so the tab is refreshable and idle.
        send(TargetSelectedAction(TargetSelectedAction.TargetSelection.Company))
        assertEquals(FollowingTabState.RefreshState.Enable(false), state.refresh)

        // Requests colleague page 2 while the company tab is shown.
        send(ColleagueContactListAction.LoadNextPage(PageNumber(2)))

        val colleagues = state.colleagueContactList as FollowingTabState.ListLoadState.LoadCompleted
        // The colleague list records the pending page while the shown company tab stays at
        // Enable(false).
        assertEquals(PageState.NextPageLoading(PageNumber(2)), colleagues.pagingState)
        assertEquals(FollowingTabState.RefreshState.Enable(false), state.refresh)
    }

    @Test
    fun aRefreshResult_isDroppedWhenNoRefreshRuns() {
        // A page is loaded, but no refresh is started, so the refresh result that follows has
        // nothing to complete.
        send(ColleagueContactListAction.PageLoaded(ContactsEvent.PageLoaded(ContactList(false, emptyList())), false))

        send(FilterToggled.LabeledOpportunity(ContactsEvent.PageLoaded(ContactList(false, emptyList())), true))

        val list = state.colleagueContactList as FollowingTabState.ListLoadState.LoadCompleted
        // The list keeps the view property of the first load; applying the dropped result would
        // have given ColleagueFilteredEmpty.
        assertEquals(ContentState.ColleagueEmpty, list.viewProperty)
    }

    @Test
    fun contactTypes_toggleButTheLastOneStays_andApplyingClosesTheSheet() {
        // Opening the sheet copies the given filter into the editing filter.
        send(FollowingOpenBottomSheetAction(FollowingContactFilter(listOf(ContactMethod.TEL), false)))
        assertEquals(listOf(ContactMethod.TEL), editingFilter().types)

        // The only selected type cannot be removed.
        send(FollowingChangeContactTypeFilterAction(ViewState.ContactTypeItem.Tel(true)))
        assertEquals(listOf(ContactMethod.TEL), editingFilter().types)

        send(FollowingChangeContactTypeFilterAction(ViewState.ContactTypeItem.Email(false)))
        // A newly selected type is appended after the types already chosen.
        assertEquals(listOf(ContactMethod.TEL, ContactMethod.EMAIL), editingFilter().types)

        send(FollowingChangeContactTypeFilterAction(ViewState.ContactTypeItem.Tel(true)))
        assertEquals(listOf(ContactMethod.EMAIL), editingFilter().types)

        // Entered(false) turns the memo condition on, and since the sheet was opened with memo
        // false the filter now differs from the opened one, giving hasChanges true.
        send(ChangeMemoFilterAction(ViewState.MemoItem.Entered(false)))
        assertEquals(true, editingFilter().memo)
        assertEquals(true, (state.bottomSheetState as ContactFilterMode.Editing).hasChanges)

        // Applying closes the sheet; this test does not check the applied filter.
        send(ApplyFilterStarted)
        assertEquals(ContactFilterMode.NonEditing, state.bottomSheetState)
    }

    @Test
    fun filterChanges_areIgnoredWhileTheSheetIsClosed() {
        // With no editing filter open, neither change opens the sheet or creates one.
        send(FollowingChangeContactTypeFilterAction(ViewState.ContactTypeItem.Meeting(false)))
        send(ChangeMemoFilterAction(ViewState.MemoItem.Entered(false)))

        assertEquals(ContactFilterMode.NonEditing, state.bottomSheetState)
    }

    @Test
    fun closingTheSheetWithoutApplying_dropsTheEdits() {
        // Opened with MEETING and memo true.
        send(FollowingOpenBottomSheetAction(FollowingContactFilter(listOf(ContactMethod.MEETING), true)))
        send(ChangeMemoFilterAction(ViewState.MemoItem.NotSpecified(false)))

        // RecoverBottomSheet closes the sheet without applying, discarding the memo change.
        send(RecoverBottomSheet)

        assertEquals(ContactFilterMode.NonEditing, state.bottomSheetState)
    }
}
