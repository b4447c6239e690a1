package contact

// The contact screens' extras under the names these callers import: the caller screen of contact
// detail ("key.screen.type") and the request contact edit opens with ("key.edit.mode").
typealias ContactDetailScreenType = app.contact.ContactEditCallerScreenName
typealias ContactEditMode = app.contact.ContactEditRequest
