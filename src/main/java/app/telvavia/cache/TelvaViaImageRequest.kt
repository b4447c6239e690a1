package app.telvavia.cache

// A business card image request, under the name the notification rows give it.
typealias TelvaViaImageRequest = ImageRequest
