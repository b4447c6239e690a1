package lazyutil

// The lazy-value factory under the name these callers import.
typealias LazyFactory = util.LazyFactory
