package app.telvavia.model

/** The meeting kind the Contacts tab opens the attendee picker for, under the name its callers give it. */
typealias ListContent = attendance.ListContent
