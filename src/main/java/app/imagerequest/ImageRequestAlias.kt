package app.imagerequest

// The card image request under the name the search result row bindings import.
typealias ImageRequest = app.telvavia.cache.ImageRequest
