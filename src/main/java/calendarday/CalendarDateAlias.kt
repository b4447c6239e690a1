package calendarday

// The calendar day under the name the schedule picker screen takes.
typealias CalendarDate = model.CalendarDate
