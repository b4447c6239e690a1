package image

// The card image loader under the name these callers import: app.image.ImageLoader, which the
// object graph hands out.
typealias ImageLoader = app.image.ImageLoader
