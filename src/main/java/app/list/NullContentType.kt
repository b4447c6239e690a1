package app.list

/** A lazy list row's content-type function, called with the row's item. */
typealias NullContentType = (Any?) -> Any?
