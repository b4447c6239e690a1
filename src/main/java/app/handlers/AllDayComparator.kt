/*
 * Refines the today-first order. On a tie it compares isAllDay, with false sorting before true, so
 * a timed event precedes an all-day one; elements must be ScheduleEvent.
 */
package app.handlers

import com.welrerio.domain.entity.ScheduleEvent
import java.util.Comparator

class AllDayComparator<T>(
    val previousComparator: EventDayComparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousCompareResult = previousComparator.compare(o1, o2)
        return when (previousCompareResult) {
            0 -> return compareValues((o1 as ScheduleEvent).isAllDay, (o2 as ScheduleEvent).isAllDay)
            else -> previousCompareResult
        }
    }
}
