package app.imageloader

/** The app's image loader (app.image.ImageLoader) under the name these bindings import. */
typealias ImageLoader = app.image.ImageLoader
