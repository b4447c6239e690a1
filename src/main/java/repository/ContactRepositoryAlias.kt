package repository

// The contact repository under the name the contact feature's dependencies import.
typealias ContactRepository = app.repository.ContactRepository
