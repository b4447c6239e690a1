package app.util

import app.util7.DateFormats
import java.util.Date

/** Whether this date and [other] fall on the same calendar day in this device's time zone. */
fun Date.isSameDay(other: Date): Boolean = DateFormats.isSameDay(this, other)
