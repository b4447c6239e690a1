package app.calendar.state

import com.welrerio.domain.entity.InternalAttendee
import java.util.Date

/**
 * Attendees filled in from a schedule event: Loading while the colleagues' contacts are looked
 * up, then the event's details with whether the lookup hit its limit.
 */
sealed class AttendeesState {
    data object Loading : AttendeesState()

    sealed class Result : AttendeesState() {
        data class Loaded(val eventDetails: EventDetails, val hasExceededLimit: Boolean) : Result()
    }
}

/** The schedule event's fields that a contact is filled in with. */
data class EventDetails(
    val title: String,
    val location: String,
    val startDate: Date,
    val endDate: Date,
    val attendees: List<InternalAttendee>,
    val description: String,
)
