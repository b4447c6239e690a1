package response

// The attended-contact list's fetch results under the names the list's mapper and store import.
typealias AttendedResponse = app.attendees.response.AttendedResponse
typealias DraftResponse = app.attendees.response.DraftResponse
