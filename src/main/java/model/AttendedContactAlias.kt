package model

// One attended contact of the contact list API under the name the list's mapper takes it by.
typealias AttendedContact = contact.model.ContactListItem
