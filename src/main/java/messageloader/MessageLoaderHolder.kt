package messageloader

// The paged list under the package this caller imports.
typealias MessageLoaderHolder = loader.MessageLoaderHolder
