package imageloader

// The card image loader under the name these callers import: app.image.ImageLoader.
typealias ImageLoader = app.image.ImageLoader

// The app's Coil image loader under the name these callers import.
typealias AppImageLoader = app.image.AppImageLoader
