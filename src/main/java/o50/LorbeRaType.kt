package o50

// A contact's own reaction type under the name the contact item mappers use.
typealias LorbeRaType = shared.core.model.clientapi.enum.ContactReactionType
