package listutil

/** The list text helpers under the name the message list adapter imports. */
typealias ListUtils = j8.ListUtils
