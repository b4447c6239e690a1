package state

// The contact detail screen's contact store, under the name its list controller imports.
typealias ContactDetailStateStore = contactdetailstore.ContactDetailStateStore
