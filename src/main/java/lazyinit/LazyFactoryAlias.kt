package lazyinit

// The lazy and flag helpers under the name these callers import.
typealias LazyFactory = animation.LazyFactory
