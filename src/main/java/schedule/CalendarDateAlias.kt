package schedule

// The calendar day under the name the calendar repository takes.
typealias CalendarDate = model.CalendarDate
