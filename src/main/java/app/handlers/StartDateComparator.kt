/*
 * Final tier of a chain that sorts today's events first, then timed before all-day, then by start
 * date. It delegates to the all-day comparator and, only on a tie, compares startDate ascending
 * with compareValues.
 */
package app.handlers

import com.welrerio.domain.entity.ScheduleEvent
import java.util.Comparator

class StartDateComparator<T>(
    val previousComparator: AllDayComparator<T>
) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val previousCompareResult = previousComparator.compare(o1, o2)
        return when (previousCompareResult) {
            0 -> return compareValues((o1 as ScheduleEvent).startDate, (o2 as ScheduleEvent).startDate)
            else -> previousCompareResult
        }
    }
}
