package route

// The draft id a contact edit request carries, under the name the attended list's screen imports.
typealias ContactDraftId = app.contact.ContactDraftId
