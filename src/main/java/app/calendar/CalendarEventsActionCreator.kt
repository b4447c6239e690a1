/*
 * Loads today's schedule state into the dispatcher each time the Boolean query changes. A loading
 * state goes out first, then the repository's contact count and the login flag decide between
 * today's events, an empty schedule, or one of two contact states.
 */
package app.calendar

import androidx.lifecycle.LifecycleCoroutineScope
import schedule.CalendarDate
import flux.Dispatcher
import flux.QueryChangedActionCreator
import app.handlers.CalendarRepository
import java.util.Calendar
import js.TodaysEventState

class CalendarEventsActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    private val eventRepository: CalendarRepository
) : QueryChangedActionCreator<Boolean>() {
    /**
     * Dispatches ScheduleLoading first, then exactly one of ScheduleEmpty, ScheduleEvents, NoContacts or HasContacts.
     */
    override suspend fun createActions(isLinkedInLogin: Boolean) {
        dispatcher.dispatch(
            LoadTodaysScheduleEventsAction(TodaysEventState.ScheduleLoading)
        )
        // Events are fetched only for a login with at least one contact. When this is false, the
        // repository is asked for the count again in the else-if below.
        if (isLinkedInLogin &&
            eventRepository.countContacts() > 0
        ) {
            // Calendar.MONTH is zero-based, hence the +1. On March 5 the date becomes month 3, day
            // 5, taken in the device's default time zone.
            val calendar = Calendar.getInstance()
            val calendarDate = CalendarDate(
                year = calendar[Calendar.YEAR],
                month = calendar[Calendar.MONTH] + 1,
                day = calendar[Calendar.DAY_OF_MONTH]
            )
            val events = eventRepository.getDayEvents(
                calendarDate
            )
            // An empty list maps to ScheduleEmpty, so ScheduleEvents never carries zero events.
            if (events.isEmpty()) {
                dispatcher.dispatch(
                    LoadTodaysScheduleEventsAction(TodaysEventState.ScheduleEmpty)
                )
            } else {
                dispatcher.dispatch(
                    LoadTodaysScheduleEventsAction(
                        TodaysEventState.ScheduleEvents(
                            events
                        )
                    )
                )
            }
        } else if (eventRepository.countContacts() == 0) {
            // Reached when there are no contacts, whatever the login flag.
            dispatcher.dispatch(
                LoadTodaysScheduleEventsAction(TodaysEventState.NoContacts)
            )
        } else {
            // Reached when contacts exist but isLinkedInLogin is false.
            dispatcher.dispatch(
                LoadTodaysScheduleEventsAction(TodaysEventState.HasContacts)
            )
        }
    }
}
