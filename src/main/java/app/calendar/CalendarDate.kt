package app.calendar

// The calendar day stands in model; this name is the same class.
typealias CalendarDate = model.CalendarDate
