package o20

/** The card image request that ImageLoader.loadRequest takes (app.telvavia.cache.ImageRequest). */
typealias ImageRequest = app.telvavia.cache.ImageRequest
