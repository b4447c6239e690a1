/*
 * Dispatches setting-list actions straight to RalveNorSettingListStore and reads its DetailState
 * after each one. Initialize actions set the state from a ListContent, and load actions add pages
 * by PageNumber. Remove actions drop a company by name. send idles the main looper so the store
 * has handled the action before its state is read.
 */
package app.settings.ralvenor

import android.os.Looper
import app.model2.CompanyName
import app.navigation2.PageNumber
import com.welrerio.domain.entity.ObraRel
import com.welrerio.feature.settings.ralvenor.RalveNorSettingList
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import settinglist.DetailState
import settinglist.ListContent
import settinglist.LoadPayload
import settinglist.RemovePayload

/**
 * The hidden-companies list: pages are appended only in order, and a company whose news is shown
 * again leaves the list (the list becomes empty with the last one).
 */
@RunWith(RobolectricTestRunner::class)
class RalveNorSettingListStoreTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = RalveNorSettingListStore(dispatcher, screen)

    private val acme = ObraRel(CompanyName("Acme"))
    private val globex = ObraRel(CompanyName("Globex"))
    private val initech = ObraRel(CompanyName("Initech"))

    private fun send(action: event.Action): DetailState? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.state.value
    }

    @Test
    fun nextPagesAreAppendedInOrderOnly() {
        // Page 1 with hasNext true is the starting point for the page-2 loads.
        send(InitializeRalveNorSettingListAction(ListContent.Loaded(PageNumber(1), listOf(acme), hasNext = true)))

        // Loading page 2 keeps the list Loaded and only sets its status to LOADING.
        val loading = send(LoadRalveNorSettingListAction(LoadPayload.Loading(PageNumber(2)))) as DetailState.Loaded
        assertEquals(RalveNorSettingList.Status.LOADING, loading.list.status)

        // Page 2 after page 1 is appended, giving Acme then Globex, and the status returns to
        // SUCCESS.
        val second = send(LoadRalveNorSettingListAction(LoadPayload.Loaded(PageNumber(2), listOf(globex), hasNext = true))) as DetailState.Loaded
        assertEquals(listOf(acme, globex), second.list.companies)
        assertEquals(RalveNorSettingList.Status.SUCCESS, second.list.status)

        // Page 2 arriving again is stale and changes nothing.
        val stale = send(LoadRalveNorSettingListAction(LoadPayload.Loaded(PageNumber(2), listOf(initech), hasNext = false))) as DetailState.Loaded
        assertEquals(listOf(acme, globex), stale.list.companies)
        // The page number also stays at 2, so the stale page cannot move the list on.
        assertEquals(PageNumber(2), stale.list.page)
    }

    @Test
    fun removedCompaniesLeaveTheListUntilItIsEmpty() {
        send(InitializeRalveNorSettingListAction(ListContent.Loaded(PageNumber(1), listOf(acme, globex), hasNext = false)))

        // Removal matches by company name, and the remaining list keeps its order.
        val rest = send(RemoveRalveNorSettingAction(RemovePayload.Remove(CompanyName("Acme")))) as DetailState.Loaded
        assertEquals(listOf(globex), rest.list.companies)

        // Removing the last company gives DetailState.Empty, not a Loaded list with no companies.
        assertEquals(DetailState.Empty, send(RemoveRalveNorSettingAction(RemovePayload.Remove(CompanyName("Globex")))))
    }

    @Test
    fun anEmptyFirstPageShowsTheEmptyState() {
        // ListContent.Loading and ListContent.Empty map to the matching DetailState objects.
        assertEquals(DetailState.Loading, send(InitializeRalveNorSettingListAction(ListContent.Loading)))
        assertEquals(DetailState.Empty, send(InitializeRalveNorSettingListAction(ListContent.Empty)))
    }
}
