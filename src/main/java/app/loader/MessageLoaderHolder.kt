package app.loader

typealias MessageLoaderHolder = loader.MessageLoaderHolder
