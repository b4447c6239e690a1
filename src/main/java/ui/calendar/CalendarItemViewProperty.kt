/*
 * One calendar row: its id, title, checked state and sync-problem flag.
 */
package ui.calendar

data class CalendarItemViewProperty(
    val id: Long,
    val title: String,
    val isChecked: Boolean,
    val hasSyncProblem: Boolean,
)
