package lazyinit

// The single-thread lazy factory under the name these callers import.
typealias LazyFactory = util.LazyFactory
