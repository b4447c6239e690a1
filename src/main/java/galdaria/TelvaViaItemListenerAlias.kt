package galdaria

// The card image loader that a card row holder keeps, under the name the holder imports.
typealias TelvaViaItemListener = app.image.ImageLoader
