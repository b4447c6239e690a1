package app.contacts.presentation

import android.text.format.DateFormat
import app.contacts.presentation.FollowingTabViewProperty.ContentState.DateLabel
import app.util.date.DateFormats
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.time.Duration.Companion.days
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toLocalDateTime

class DateLabelFormatter {
    fun formatDateLabel(
        registeredDateTime: Instant,
    ): DateLabel {
        val now = Clock.System.now()
        val zoneId = TimeZone.currentSystemDefault()
        val format = DateFormats.DateFormatPattern.HHmm

        // Calendar days are compared in the device's current zone, so one instant can be Today in
        // one zone and Yesterday in another.
        if (registeredDateTime.toLocalDateTime(zoneId).date == now.toLocalDateTime(zoneId).date) {
            return DateLabel.Today
        } else {
            // Going back 24 hours lands on the previous calendar date; e.g. now 00:30 on 5 March
            // gives 00:30 on 4 March.
            val yesterday = now - 1.days
            if (registeredDateTime.toLocalDateTime(zoneId).date == yesterday.toLocalDateTime(zoneId).date) {
                return DateLabel.Yesterday
            } else {
                val yearMonthDay = DateFormats.DateFormatPattern.yMMMd
                // Lets the locale reorder and punctuate the year, month and day fields of the
                // skeleton.
                val format = DateFormat.getBestDateTimePattern(Locale.getDefault(), yearMonthDay.pattern)
                // The zone is required because an Instant has no date fields of its own.
                val dateLabel = DateTimeFormatter.ofPattern(format).withZone(zoneId.toJavaZoneId()).format(registeredDateTime.toJavaInstant())
                return DateLabel.YearMonthDay(dateLabel)
            }
        }
    }
}
