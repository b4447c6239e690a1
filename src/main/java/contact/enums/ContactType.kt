package contact.enums

// The kind of a contact record as the contact API sends it, under the name the draft list imports.
typealias ContactType = shared.core.model.clientapi.enum.ContactType2
