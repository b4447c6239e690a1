package app.time

import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/** A new contact's span starts on the minute and lasts 30 minutes; a moved span keeps its length. */
class DateRangeAdjusterTest {

    private val adjuster = DateRangeAdjuster()

    @Test
    fun newSpan_dropsSecondsAndLastsThirtyMinutes() {
        val range = adjuster.adjust(Instant.parse("2026-03-02T09:14:45.500Z"))

        assertEquals(DateRange(Instant.parse("2026-03-02T09:14:00Z"), Instant.parse("2026-03-02T09:44:00Z")), range)
    }

    @Test
    fun movedSpan_keepsItsLength() {
        val range = DateRange(Instant.parse("2026-03-02T09:00:00Z"), Instant.parse("2026-03-02T11:30:00Z"))

        val moved = adjuster.adjust(range, Instant.parse("2026-03-05T13:15:00Z"))

        assertEquals(DateRange(Instant.parse("2026-03-05T13:15:00Z"), Instant.parse("2026-03-05T15:45:00Z")), moved)
    }
}
