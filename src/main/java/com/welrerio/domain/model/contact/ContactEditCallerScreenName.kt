package com.welrerio.domain.model.contact

// The caller screen of contact detail/edit stands in app.contact; this name is the same enum.
typealias ContactEditCallerScreenName = app.contact.ContactEditCallerScreenName
