/*
 * Builds runs of consecutive days and checks how ScheduleSelectViewItem splits them into weeks,
 * which week holds the selection, and how the month title and the selected date are derived.
 */
package schedulestore

import model.CalendarDate
import model.ScheduleItem
import model.ScheduleItems
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/**
 * The schedule picker's days become Sunday-to-Saturday weeks under the selected day's month.
 */
@RunWith(RobolectricTestRunner::class)
class ScheduleSelectViewItemTest {

    /** Days from Sunday 2026-11-29 on, the one at [selected] marked. */
    private fun days(count: Int, selected: Int?): ScheduleItems {
        // Calendar months are zero-based, so 10 is November; one is added back when each
        // CalendarDate is built.
        val start = java.util.Calendar.getInstance().apply { clear(); set(2026, 10, 29) }
        return ScheduleItems(List(count) { index ->
            val day = (start.clone() as java.util.Calendar).apply { add(java.util.Calendar.DAY_OF_MONTH, index) }
            ScheduleItem(
                CalendarDate(day.get(java.util.Calendar.YEAR), day.get(java.util.Calendar.MONTH) + 1, day.get(java.util.Calendar.DAY_OF_MONTH)),
                index == selected,
            )
        })
    }

    @Test
    @Config(qualifiers = "en-rUS")
    fun daysAreCutIntoWeeksAndTheTitleFollowsTheSelectedDay() {
        // The default locale is set in addition to the resource qualifier, so the formatted month
        // title comes out in US English.
        Locale.setDefault(Locale.US)

        // 17 = 2 × 7 + 3. Index 9 falls in the second week, on its Tuesday, and the month of that
        // day gives the title.
        val item = ScheduleSelectViewItem.from(days(count = 17, selected = 9))

        // 17 days give two full weeks; the three days after them are left out.
        assertEquals(2, item.calendarDates.size)
        assertEquals(CalendarDate(2026, 11, 29), item.calendarDates[0].sunday.date)
        assertEquals(CalendarDate(2026, 12, 12), item.calendarDates[1].saturday.date)
        assertEquals(listOf(false, true), item.calendarDates.map { it.isSelected })
        assertEquals(CalendarDate(2026, 12, 8), item.selectedDate)
        assertEquals("December 2026", item.yearAndMonth)
    }

    @Test
    fun withNoSelectedDayThereIsNoTitleAndNothingToLoad() {
        val item = ScheduleSelectViewItem.from(days(count = 7, selected = null))

        assertEquals("", item.yearAndMonth)
        assertNull(item.selectedDate)
    }
}
