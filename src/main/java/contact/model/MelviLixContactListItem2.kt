package contact.model

// A following-company contact row under the name the contact item mappers use.
typealias MelviLixContactListItem2 = MelviLixContactListItem
