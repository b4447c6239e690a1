/*
 * Feeds actions to CallHistoryStore through onAction and inspects the resulting ScreenState. Its
 * ShowListState wraps a CallHistoryState holding histories, display items, a paging parameter,
 * hasNext and a load status. A result action builds the first list, load actions append later
 * pages, and a reset action clears hasNext. The settings action instead emits a TelNumber on the
 * store's events flow. Paging parameters start from DeviceCallLogPagingParam.firstPage and are
 * stepped with incremented. The calls are UnknownCallHistory entries on a few days of one month,
 * so the day grouping can be counted.
 */
package app.callhistory.flux

import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryState
import app.calllog.model.CallHistoryState.LoadStatus
import app.calllog.model.HistoryLoadState
import app.calllog.model.ListItem
import app.calllog.model.PageState
import app.calllog.model.ScreenState
import app.calllog.model.TelNumber
import android.os.Looper
import com.welrerio.domain.entity.DeviceCallLogPagingParam
import event.ApiClient
import java.util.Calendar
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScopeHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import settings.prefix.ObvaTixResult
import telephone.PrefixedTelephoneNumber
import telephone.TelephoneNumber

/** How the call history list follows its load results, page by page. */
@RunWith(RobolectricTestRunner::class)
class CallHistoryStoreTest {
    private val scope = ScopeHolder.ActivityScope()
    private val store = CallHistoryStore(Dispatcher(ApiClient(), scope), scope)

    private val firstPage = DeviceCallLogPagingParam.firstPage
    /**
     * Each result carries a paging parameter, and the shown list keeps it, as the pagingParam
     * assertions check.
     */
    private val secondPage = firstPage.incremented(hasNext = true)

    /**
     * Builds a local date at the given day and hour, with minutes and seconds set to zero.
     * Milliseconds are not reset, but each date is built once and compared only through the object
     * that holds it.
     */
    private fun at(day: Int, hour: Int): Date =
        Calendar.getInstance().apply { set(2024, Calendar.MAY, day, hour, 0, 0) }.time

    /**
     * An UnknownCallHistory with the given id, a null second field and the date.
     */
    private fun withheld(id: Long, date: Date) = CallHistory.UnknownCallHistory(id, null, date)

    /**
     * The cast throws unless the store shows a list, so every later check also confirms that
     * state.
     */
    private fun shownList(): CallHistoryState = (store.state.value as ScreenState.ShowListState).list

    @Test
    fun theFirstPageShowsTheListOrTheInitialStateWhenEmpty() {
        // An empty first page gives InitialState, even though hasNext is true.
        store.onAction(CallHistoryResultAction(HistoryLoadState.LoadedState(emptyList(), secondPage, hasNext = true)))
        assertSame(ScreenState.InitialState, store.state.value)

        val calls = listOf(withheld(1, at(2, 10)), withheld(2, at(2, 9)), withheld(3, at(1, 18)))
        // Three calls on two days, newest first. Day 2 and day 1 each get a header, so 2 headers
        // plus 3 call items give 5 items.
        store.onAction(CallHistoryResultAction(HistoryLoadState.LoadedState(calls, secondPage, hasNext = false)))
        val list = shownList()
        // The status is READY_TO_LOAD_NEXT_PAGE_BY_SCROLL even though hasNext is false; the flag
        // is kept separately.
        assertEquals(LoadStatus.READY_TO_LOAD_NEXT_PAGE_BY_SCROLL, list.status)
        assertEquals(secondPage, list.pagingParam)
        assertFalse(list.hasNext)
        // One header a day, and a divider above every call but the first of its day.
        val items = list.items
        assertEquals(5, items.size)
        assertTrue(items[0] is ListItem.SubHeaderItem)
        // The two day-2 calls, at 10:00 and 9:00, sit at indexes 1 and 2, so only the second one
        // shows its top divider.
        assertEquals(listOf(false, true), items.subList(1, 3).map { (it as ListItem.CallHistoryItem).isDividerTopVisible })
        assertTrue(items[3] is ListItem.SubHeaderItem)
        // The day-1 call after the second header is the exact object that was passed in.
        assertSame(calls[2], (items[4] as ListItem.CallHistoryItem).callHistory)
    }

    @Test
    fun aPageIsAppendedOnlyWhenItAnswersTheShownPage() {
        val first = listOf(withheld(1, at(3, 10)))
        store.onAction(CallHistoryResultAction(HistoryLoadState.LoadedState(first, secondPage, hasNext = true)))

        // A load for the next page sets LOADING and puts the single LoadingItem at the end of the
        // items.
        store.onAction(CallHistoryLoadAction(PageState.LoadingState(secondPage)))
        assertEquals(LoadStatus.LOADING, shownList().status)
        assertSame(ListItem.LoadingItem, shownList().items.last())

        val more = listOf(withheld(2, at(3, 8)))
        val thirdPage = secondPage.incremented(hasNext = false)
        // The last argument names the page this result answers. It matches the shown secondPage,
        // so the call is appended, the parameter moves to thirdPage and the status becomes
        // LAST_PAGE_IS_LOADED.
        store.onAction(CallHistoryLoadAction(PageState.LoadedState(more, thirdPage, secondPage)))
        assertEquals(first + more, shownList().histories)
        assertEquals(LoadStatus.LAST_PAGE_IS_LOADED, shownList().status)
        assertEquals(thirdPage, shownList().pagingParam)

        // A late answer for the page already appended changes nothing.
        store.onAction(CallHistoryLoadAction(PageState.LoadedState(more, thirdPage, secondPage)))
        // The repeated result again names secondPage, while the list now stands at thirdPage, so
        // the count stays at two.
        assertEquals(2, shownList().histories.size)
    }

    @Test
    fun aResetKeepsTheListButStopsLoadingMore() {
        // A reset before any list exists leaves the state null.
        store.onAction(CallHistoryResetAction(Unit))
        assertEquals(null, store.state.value)

        store.onAction(CallHistoryResultAction(HistoryLoadState.LoadedState(listOf(withheld(1, at(4, 9))), secondPage, hasNext = true)))
        // On a shown list, a reset sets only hasNext to false; the histories and the paging
        // parameter stay as they were.
        store.onAction(CallHistoryResetAction(Unit))
        assertFalse(shownList().hasNext)
        assertEquals(1, shownList().histories.size)
        assertEquals(secondPage, shownList().pagingParam)
    }

    @Test
    fun thePrefixSettingDecidesWhichNumberIsDialled() {
        val dialled = mutableListOf<TelNumber>()
        // The looper is idled right after launching, so the collector is already collecting before
        // any settings action is sent.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { store.events.collect { dialled += it } }
        shadowOf(Looper.getMainLooper()).idle()

        // The prefix "0" in front of "312" gives the dialled number "0312".
        val prefixed = PrefixedTelephoneNumber("0", TelephoneNumber("312"))
        store.onAction(SettingsChangedAction(ObvaTixResult.ShouldUsePrefix(prefixed)))
        store.onAction(SettingsChangedAction(ObvaTixResult.ShouldConfirmUsePrefixBeforeCall(prefixed)))
        store.onAction(SettingsChangedAction(ObvaTixResult.NoPrefix(TelephoneNumber("312"))))
        // Idling again delivers the emitted numbers before the collector is cancelled.
        shadowOf(Looper.getMainLooper()).idle()
        collector.cancel()

        // Dialled with the prefix, held back for confirmation as typed, dialled as typed.
        assertEquals(
            listOf("valid 0312", "invalid 312", "valid 312"),
            dialled.map {
                // The when is used as a value without an else branch, so it must cover every
                // TelNumber kind.
                when (it) {
                    is TelNumber.ValidTelNumber -> "valid ${it.telNo}"
                    is TelNumber.InvalidTelNumber -> "invalid ${it.telNo}"
                }
            },
        )
    }
}
