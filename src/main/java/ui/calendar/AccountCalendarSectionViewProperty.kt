/*
 * Groups one account's header with the calendar rows listed under it.
 */
package ui.calendar

data class AccountCalendarSectionViewProperty(
    val headerViewProperty: CalendarOwnerAccountViewProperty,
    val itemViewProperties: List<CalendarItemViewProperty>
)
