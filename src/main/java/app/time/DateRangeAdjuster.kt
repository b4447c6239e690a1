package app.time

import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

/** A span of time from [start] to [end]. */
data class DateRange(val start: Instant, val end: Instant)

/**
 * Places a contact's time span: a new span starts at the given instant (seconds dropped) and lasts
 * [defaultLength]; a span moved to a new start keeps its length.
 */
class DateRangeAdjuster(private val defaultLength: Duration = 30.minutes) {

    fun adjust(point: Instant): DateRange {
        val start = Instant.fromEpochSeconds(point.epochSeconds - Math.floorMod(point.epochSeconds, 60L))
        return DateRange(start, start + defaultLength)
    }

    fun adjust(range: DateRange, point: Instant): DateRange =
        DateRange(point, point + (range.end - range.start))
}
