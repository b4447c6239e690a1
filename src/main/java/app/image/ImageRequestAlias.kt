package app.image

// The card image request that ImageLoader.loadRequest takes, under the name these callers import.
typealias ImageRequest = app.telvavia.cache.ImageRequest
