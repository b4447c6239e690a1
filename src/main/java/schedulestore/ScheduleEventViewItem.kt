/*
 * Maps the schedule events model one to one onto the picker's view states: loading, empty, or the
 * events themselves.
 */
package schedulestore

import model.ScheduleEvents

/**
 * The selected day's events as the schedule picker shows them.
 */
sealed class ScheduleEventViewItem {
    object Loading : ScheduleEventViewItem()

    object NoScheduleEvents : ScheduleEventViewItem()

    data class Normal(val scheduleItems: ScheduleEvents.ScheduleEventsState) : ScheduleEventViewItem()

    companion object {
        /**
         * The when has no else branch, so a new ScheduleEvents case stops this from compiling
         * until it is mapped here.
         */
        fun from(events: ScheduleEvents): ScheduleEventViewItem = when (events) {
            ScheduleEvents.Loading -> Loading
            ScheduleEvents.Empty -> NoScheduleEvents
            is ScheduleEvents.ScheduleEventsState -> Normal(events)
        }
    }
}
