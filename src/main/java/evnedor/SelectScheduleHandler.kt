/*
 * Handles two callbacks by kind. Kind 0 applies a calendar update: it loads the selected day's
 * events, refreshes the week list, sets the toolbar title and scrolls to the update's position.
 * Any other kind forwards an opportunity's reference URL to a function and tracks an event. Events
 * are requested before the title is built, so loading starts before the toolbar changes.
 */
package evnedor

import android.text.format.DateFormat
import app.analytics.event.ActionDispatcher
import app.analytics.event.OwnersRequest
import app.databinding2.CalendarBaseBinding
import app.util7.DateFormats
import com.google.android.gms.internal.measurement.StatementHelper
import com.welrerio.R
import com.welrerio.domain.entity.Opportunity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import functions.OneArgFunction
import schedule.CalendarDate
import schedule.CalendarDatesUpdate
import java.util.Date

class SelectScheduleHandler(
    val target: Any,
    val kind: Int,
    val callback: Any
) : OneArgFunction {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val changes = arg as CalendarDatesUpdate
                val activity = target as SelectScheduleActivity
                // The store receives the selected day's date before the week list is replaced.
                activity.scheduleEventsStore.execute(changes.selectedDay.date)
                activity.weeksListAdapter.submitList(changes.weeks)
                val selectedDate = changes.selectedDay.date.toCalendar(12, 0, 0, 0)
                val binding = callback as CalendarBaseBinding
                val month = DateFormat.format("MMMM", selectedDate)
                val yesterday = Date()
                // 24 × 60 × 60 × 1000 = 86,400,000 ms, so this instant is one day before now.
                yesterday.time -= 24 * 60 * 60 * 1000
                val selected = selectedDate.time
                // Suffix appended to the month name for yesterday, today and tomorrow
                val dateText: String
                // The checks run in order yesterday, today, tomorrow, and the first match wins;
                // each label goes through StatementHelper.join with " : ".
                if (DateFormats.isSameDay(yesterday, selected)) {
                    dateText = StatementHelper.join(" : ", activity.getString(R.string.contact_detail_yesterday_text))
                } else {
                    val today = Date()
                    val selected2 = selectedDate.time
                    if (DateFormats.isSameDay(today, selected2)) {
                        dateText = StatementHelper.join(" : ", activity.getString(R.string.contact_detail_today_text))
                    } else {
                        val selected3 = selectedDate.time
                        // This subtracts one day from the selected date and compares the result
                        // with today, so it matches when the selected day is the day after today.
                        val tomorrow = Date(selected3.time - 24 * 60 * 60 * 1000)
                        val today2 = Date()
                        if (DateFormats.isSameDay(tomorrow, today2)) {
                            dateText = StatementHelper.join(" : ", activity.getString(R.string.contact_detail_tomorrow_text))
                        } else {
                            // Every other day gets an empty suffix, so the title is the month name
                            // alone.
                            dateText = ""
                        }
                    }
                }
                val text = "$month$dateText"
                binding.toolbar.title = text
                // The update carries the adapter position, which is scrolled to after the new list
                // is submitted.
                binding.recyclerView.scrollToPosition(changes.position)
                return Unit
            }
            else -> {
                val opportunity = arg as Opportunity
                val path = opportunity.referenceUrl
                (target as OneArgFunction).invoke(path)
                (callback as ActionDispatcher).track(OwnersRequest(1))
                return Unit
            }
        }
    }
}
