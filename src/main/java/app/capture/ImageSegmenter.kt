package app.capture

// Finding the cards on a picked image, under the name the image import's clip creator takes it by.
typealias ImageSegmenter = ImageNoaiImpl
