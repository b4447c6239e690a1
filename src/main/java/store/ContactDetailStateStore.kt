package store

// The contact detail screen's contact store, under the name the screen imports.
typealias ContactDetailStateStore = contactdetailstore.ContactDetailStateStore
