/*
 * Checks EventDayComparator, which ranks events by whether they start today according to
 * DateProvider. It is wrapped in AllDayComparator, which puts timed events ahead of all-day ones.
 * Each event has equal start and end, offset from the current clock by whole days.
 */
package app.handlers

import app.time.DateProvider
import com.welrerio.domain.entity.ScheduleEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class EventDayComparatorTest {

    private fun event(title: String, start: Date, allDay: Boolean = false) =
        ScheduleEvent(title, start, start, "", allDay, emptyList(), "")

    /**
     * Relative to the real clock, so that the comparator's idea of today, taken from DateProvider,
     * agrees with the events built here.
     */
    private fun daysFromNow(days: Int): Date =
        Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, days) }.time

    @Test
    fun eventsStartingToday_comeFirst_thenTimedBeforeAllDay() {
        val byDay = EventDayComparator<ScheduleEvent>(DateProvider())
        val tomorrow = event("tomorrow", daysFromNow(1))
        val todayAllDay = event("today all day", daysFromNow(0), allDay = true)
        val todayTimed = event("today timed", daysFromNow(0))

        // The input is out of order on purpose. Today's events sort ahead of tomorrow's, and of
        // today's two the timed one comes first.
        val sorted = listOf(tomorrow, todayAllDay, todayTimed).sortedWith(AllDayComparator(byDay))

        assertEquals(listOf("today timed", "today all day", "tomorrow"), sorted.map { it.title })
    }

    @Test
    fun twoEventsOnOtherDays_compareEqual() {
        val byDay = EventDayComparator<ScheduleEvent>(DateProvider())
        // Neither event is today, so they rank equal. Using -3 and 5 shows the comparator does not
        // order by date beyond that.
        assertEquals(0, byDay.compare(event("a", daysFromNow(-3)), event("b", daysFromNow(5))))
    }
}
