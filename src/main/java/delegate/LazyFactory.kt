package delegate

// The lazy-value factory under the name the virtual-card main screen imports.
typealias LazyFactory = util.LazyFactory
