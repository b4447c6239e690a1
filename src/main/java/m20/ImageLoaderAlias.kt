package m20

/** The app's image loader (app.image.ImageLoader). */
typealias ImageLoader = app.image.ImageLoader
