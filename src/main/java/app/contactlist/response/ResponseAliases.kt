package app.contactlist.response

// The attended-contact list's API results under the names these callers import.
typealias AttendedResponse = app.attendees.response.AttendedResponse
typealias DraftResponse = app.attendees.response.DraftResponse
