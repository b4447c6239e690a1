/*
 * Sends schedule actions through the dispatcher and reads the store's value after draining the
 * main looper. It checks that a selection target needs a schedule to be set first, and that a
 * target then moves the selected flag.
 */
package schedule.flux

import android.os.Looper
import event.ApiClient
import model.CalendarDate
import model.ScheduleItem
import model.ScheduleItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import screeninstance.Dispatcher
import screeninstance.ScreenInstanceId

@RunWith(RobolectricTestRunner::class)
class ScheduleSelectStoreTest {

    private val screen = object : ScreenInstanceId {}
    private val dispatcher = Dispatcher(ApiClient(), screen)
    private val store = ScheduleSelectStore(dispatcher, screen)

    private val monday = CalendarDate(2026, 12, 14)
    private val tuesday = CalendarDate(2026, 12, 15)
    private val wednesday = CalendarDate(2026, 12, 16)

    /**
     * Dispatching alone does not update the value; idling the looper delivers the action before
     * the value is read.
     */
    private fun send(action: event.Action): ScheduleItems? {
        dispatcher.dispatch(action)
        shadowOf(Looper.getMainLooper()).idle()
        return store.value
    }

    @Test
    fun aTargetBeforeTheDaysAreSetIsDropped() {
        // No schedule has been set yet, so the value is still null after the target is sent.
        assertNull(send(SelectTargetAction(tuesday)))
    }

    @Test
    fun selectingADayMovesTheSelection() {
        // Monday starts selected, and selecting Wednesday unmarks it while marking Wednesday.
        send(SetScheduleAction(ScheduleItems(listOf(ScheduleItem(monday, true), ScheduleItem(tuesday, false), ScheduleItem(wednesday, false)))))

        assertEquals(
            listOf(ScheduleItem(monday, false), ScheduleItem(tuesday, false), ScheduleItem(wednesday, true)),
            send(SelectTargetAction(wednesday))!!.items,
        )
        // A date outside the list clears the selection.
        assertEquals(listOf(false, false, false), send(SelectTargetAction(CalendarDate(2027, 1, 1)))!!.items.map { it.selected })
    }
}
