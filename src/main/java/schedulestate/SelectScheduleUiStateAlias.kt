package schedulestate

// The picked day's events under the name the event list's controller takes.
typealias SelectScheduleUiState = model.ScheduleEvents
