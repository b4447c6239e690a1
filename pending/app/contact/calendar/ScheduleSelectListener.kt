package app.contact.calendar

import app.contact.calendar.model.CalendarDate

/**
 * 日付選択のためのリスナ
 */
interface ScheduleSelectListener {
    /**
     * Receives the chosen date when a day cell is tapped.
     */
    fun onSelect(item: CalendarDate)
}
