package contacts

// The contact repository under the name the search-scope store takes it by.
typealias ContactRepository = app.repository.ContactRepository
