/*
 * Turns a schedule event into attendee state for the screen by looking up colleague contacts by
 * e-mail. createActions dispatches AttendeesStateAction values in order: Loading first, then
 * Loaded, which carries the event details and whether the search went over its limit.
 * buildEventState normalises all-day times and converts each found candidate into an
 * InternalAttendee.
 */
package app.calendar

import androidx.lifecycle.LifecycleCoroutineScope
import app.calendar.state.AttendeesState
import app.calendar.state.EventDetails
import app.error.ApiErrorHandler
import app.repository.ContactRepository
import actioncreator.ScreenInstanceApiActionCreator1
import com.welrerio.domain.entity.InternalAttendee
import com.welrerio.domain.entity.InternalAttendeeCandidate
import com.welrerio.domain.entity.ScheduleEvent
import screeninstance.Dispatcher
import java.util.Calendar

class AutoFillContactByScheduleEventActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: LifecycleCoroutineScope,
    override val apiErrorHandler: ApiErrorHandler,
    private val contactRepository: ContactRepository
) : ScreenInstanceApiActionCreator1<ScheduleEvent>() {
    val errorHandler: ApiErrorHandler = apiErrorHandler

    override suspend fun createActions(scheduleEvent: ScheduleEvent) {
        // With no colleague e-mails, the repository is not called and no Loading is dispatched.
        // Loaded arrives at once with no attendees and the limit flag set to false.
        if (scheduleEvent.colleagueEmails.isEmpty()) {
            dispatcher.dispatch(AttendeesStateAction(AttendeesState.Result.Loaded(buildEventState(scheduleEvent, emptyList()), false)))
            return
        }

        // Loading goes out before the suspending search, so the screen can show progress while it
        // runs.
        dispatcher.dispatch(AttendeesStateAction(AttendeesState.Loading))
        val colleagueEmails = scheduleEvent.colleagueEmails
        
        // Only the first 1000 colleague e-mails are looked up
        val result = contactRepository.searchInternalAttendeesByEmail(
            if (colleagueEmails.size > 1000) colleagueEmails.subList(0, 1000) else colleagueEmails
        )

        // hasExceededLimit is taken from the repository result, not from the 1000-item cap applied
        // above.
        dispatcher.dispatch(
            AttendeesStateAction(
                AttendeesState.Result.Loaded(
                    buildEventState(scheduleEvent, result.items),
                    result.hasExceededLimit
                )
            )
        )
    }

    companion object {
        private fun buildEventState(event: ScheduleEvent, attendees: List<InternalAttendeeCandidate>): EventDetails {
            // All-day starts are moved back to midnight of the start day, using the default time
            // zone that Calendar.getInstance() applies.
            val startDate = if (event.isAllDay) {
                Calendar.getInstance().apply {
                    time = event.startDate
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
            } else {
                event.startDate
            }

            // All-day events end at 23:30 of the day before their end date
            val endDate = if (event.isAllDay) {
                // Example: an all-day end at midnight starting day D+1 steps back to day D, then
                // becomes 23:30 on day D.
                Calendar.getInstance().apply {
                    time = event.endDate
                    add(Calendar.DATE, -1)
                    set(Calendar.HOUR_OF_DAY, 23)
                    set(Calendar.MINUTE, 30)
                    set(Calendar.SECOND, 0)
                    set(Calendar.MILLISECOND, 0)
                }.time
            } else {
                event.endDate
            }

            val title = event.title
            val location = event.location

            return EventDetails(
                title,
                location,
                startDate,
                endDate,
                attendees.map { InternalAttendee.createInstance(it) },
                event.description
            )
        }
    }
}
