package schedulestore

import android.text.format.DateFormat
import model.CalendarDate
import model.DayItem
import model.ScheduleItems
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The schedule picker's calendar as it is shown: the selected day's year and month over the
 * weeks, each a Sunday-to-Saturday row of days.
 */
data class ScheduleSelectViewItem(
    val yearAndMonth: String,
    val calendarDates: List<DayItem>,
    val selectedDate: CalendarDate?,
) {
    companion object {
        /**
         * The days come Sunday first, seven a week, as LoadCalendarActionCreator builds them; a
         * trailing part week is left out.
         */
        fun from(items: ScheduleItems): ScheduleSelectViewItem {
            val selected = items.items.firstOrNull { it.selected }?.date
            val weeks = items.items.chunked(7).filter { it.size == 7 }.map { week ->
                DayItem(week[0], week[1], week[2], week[3], week[4], week[5], week[6])
            }
            val yearAndMonth = selected?.let {
                SimpleDateFormat(DateFormat.getBestDateTimePattern(Locale.getDefault(), "yMMMM"), Locale.getDefault()).format(it.toCalendar(0, 0, 0, 0).time)
            }.orEmpty()
            return ScheduleSelectViewItem(yearAndMonth, weeks, selected)
        }
    }
}
