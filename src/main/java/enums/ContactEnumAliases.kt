package enums

// The contact API's enums under the names the contact list items import.
typealias ContactType2 = shared.core.model.clientapi.enum.ContactType2
typealias ContactReactionType = shared.core.model.clientapi.enum.ContactReactionType
