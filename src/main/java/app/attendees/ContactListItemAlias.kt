package app.attendees

// The rows of the attended-contact list under the name its view property and mapper take them by.
typealias ContactListItem = ContactListItem2
