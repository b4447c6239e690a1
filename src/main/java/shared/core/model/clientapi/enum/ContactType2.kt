package shared.core.model.clientapi.enum

// The contact record kind stands in `enums`: Java (and so kapt's stubs) can't name a package called `enum`.
typealias ContactType2 = shared.core.model.clientapi.enums.ContactType2

// A user's reaction to a contact record (none or like), under the contact API's name.
typealias ContactReactionType = com.welrerio.domain.entity.Contact.Reaction.Type
