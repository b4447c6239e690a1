package app.contact.view

/** The thread list's view property under the name the screen's collector renders it by. */
typealias ThreadListViewProperty = ContactMessageThreadListViewProperty
