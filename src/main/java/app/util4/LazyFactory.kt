package app.util4

// The single-thread lazy values under the name these callers import.
typealias LazyFactory = util.LazyFactory
