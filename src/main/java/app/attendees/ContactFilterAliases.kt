package app.attendees

// The filter sheet's state and its mapper under the names the attended-contact list's view
// property and mapper take them by.
typealias ContactFilterViewProperty = ContactSelectionState
typealias ContactFilterViewPropertyMapper = ContactSelectionMapper
