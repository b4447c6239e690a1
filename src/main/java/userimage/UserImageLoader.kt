package userimage

// The user portrait loader under the name these callers import.
typealias UserImageLoader = image.PortraitLoader
