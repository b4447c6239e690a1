package app.util7

import java.util.Date

/** The date and time as the lists show them (DateFormats.formatDateTime). */
fun Date.formatDateTime(): String = DateFormats.formatDateTime(this)

/** The year and month as the history headers show them (DateFormats.formatYearMonth). */
fun Date.formatYearMonth(): String = DateFormats.formatYearMonth(this)
