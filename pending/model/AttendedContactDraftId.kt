package model

// The attended list's draft id under the name the list's listener and draft creator take.
typealias AttendedContactDraftId = app.attendees.ContactDraftId
