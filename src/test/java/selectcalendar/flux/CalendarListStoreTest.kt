/*
 * Drives CalendarListStore through real dispatched actions. Each action goes through a Dispatcher
 * tied to one screen id, the Robolectric main looper is drained so the store handles it, and the
 * store's current value is read back. The first test checks that a toggle arriving while the state
 * is Loading leaves it unchanged. The second checks that a toggle on a loaded list flips only the
 * calendar whose id matches.
 */
package selectcalendar.flux

import android.os.Looper
import event.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId
import ui.calendar.AccountCalendarSectionViewProperty
import ui.calendar.CalendarItemViewProperty
import ui.calendar.CalendarOwnerAccountViewProperty
import ui.calendar.CalendarsState

@RunWith(RobolectricTestRunner::class)
class CalendarListStoreTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = CalendarListStore(dispatcher, screen)

    private fun send(action: event.Action): CalendarsState? {
        dispatcher.dispatch(action)
        // Runs everything queued on the main looper, so the store has handled the action before
        // store.value is read.
        shadowOf(Looper.getMainLooper()).idle()
        return store.value
    }

    /**
     * Builds one account section with one item per (id, checked) pair. Each item's name comes from
     * its id, so sections built from the same pairs carry the same names.
     */
    private fun section(vararg checked: Pair<Long, Boolean>) = AccountCalendarSectionViewProperty(
        CalendarOwnerAccountViewProperty("me@example.test"),
        checked.map { (id, isChecked) -> CalendarItemViewProperty(id, "calendar $id", isChecked, false) },
    )

    @Test
    fun aToggleWhileLoadingIsDropped() {
        assertEquals(CalendarsState.Loading, send(LoadingAction(CalendarsState.Loading)))
        assertEquals(CalendarsState.Loading, send(ToggleCalendarAction(1L)))
    }

    @Test
    fun aToggleFlipsOnlyTheMatchingCalendar() {
        // Example: calendar 1 is unchecked and calendar 2 is checked. Toggling id 1 must give 1
        // checked and leave 2 checked.
        send(LoadingAction(CalendarsState.Calendars(listOf(section(1L to false, 2L to true)))))

        assertEquals(
            CalendarsState.Calendars(listOf(section(1L to true, 2L to true))),
            send(ToggleCalendarAction(1L)),
        )
    }
}
