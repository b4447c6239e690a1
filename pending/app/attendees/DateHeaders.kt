package app.attendees

import dateformat.DateFormats
import kotlinx.datetime.Clock
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.toLocalDateTime

internal object DateHeaders {
    /**
     * Dates in the current month of the current year in timeZone get ThisMonthLabel, and others
     * get a yMMM label. Checking the year keeps the same month last year from counting.
     */
    fun create(date: LocalDate, timeZone: TimeZone, dateFormatter: DateFormats): ContactListItem.DateHeaderItem.DateHeaderTitle {
        val now = Clock.System.now().toLocalDateTime(timeZone).date

        if (date.year != now.year || date.month != now.month) {
            val dateValue = date.atStartOfDayIn(timeZone)
            val formattedDate = dateFormatter
                .withPattern(DateFormats.DateFormatPattern.yMMM)
                .apply {
                    this.timeZone = timeZone
                }
                .format(dateValue)

            return ContactListItem.DateHeaderItem.DateHeaderTitle.YearMonthLabel(formattedDate)
        } else {
            return ContactListItem.DateHeaderItem.DateHeaderTitle.ThisMonthLabel
        }

    }
}
