package app.contact.calendar.model

// The schedule picker's day classes under the names its week pager imports.
typealias CalendarDate = model.CalendarDate
typealias ScheduleItem = model.ScheduleItem
typealias DayItem = model.DayItem
