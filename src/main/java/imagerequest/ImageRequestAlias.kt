package imagerequest

// The card image request under the name these callers import.
typealias ImageRequest = app.telvavia.cache.ImageRequest
