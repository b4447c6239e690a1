/*
 * Holds selected calendar ids as a set, so each id appears at most once.
 */
package ui.calendar

class CalendarSelection(val selectedIds: Set<Long>)
