package calendarlist

/**
 * Told when the user taps a calendar in the calendar picker, to flip whether it is checked.
 */
interface CalendarToggleListener {
    fun onCalendarToggled(calendarId: Long)
}
