package app.ui.compose

// The person repository (related users of a person) under the name this caller imports.
typealias PersonRelatedUserRepository = app.person.repository.PersonRepository
