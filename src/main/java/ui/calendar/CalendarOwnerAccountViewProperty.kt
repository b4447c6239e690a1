/*
 * Header data for a calendar section, holding only the account name.
 */
package ui.calendar

data class CalendarOwnerAccountViewProperty(
    val accountName: String
)
