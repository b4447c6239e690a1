package calendarselect

// The calendar picker's tap listener under the name its list controller takes.
typealias CalendarSelectListener = calendarlist.CalendarToggleListener
