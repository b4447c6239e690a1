/*
 * Calendar screen state: either loading, or the account sections to list.
 */
package ui.calendar

sealed class CalendarsState {

    object Loading : CalendarsState()

    data class Calendars(
        val listSections: List<AccountCalendarSectionViewProperty>,
    ) : CalendarsState()
}
