package app.common.listener

// The contact repository under the name this caller imports.
typealias ContactRepositoryPlaceholder = app.repository.ContactRepository
