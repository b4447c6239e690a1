package app.image.request

// The card image request that ImageLoader.load takes, under the name these callers import.
typealias ImageRequest = app.telvavia.cache.ImageRequest
