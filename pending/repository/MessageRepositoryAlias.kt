package repository

// The message API's repository (new threads, user search) under the name the contact share
// screen imports.
typealias MessageRepository = app.data.repository.ContactRepository
