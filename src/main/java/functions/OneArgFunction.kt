package functions

/** Kotlin's one-argument function type (function.OneArgFunction) under the name these callbacks implement. */
typealias OneArgFunction = function.OneArgFunction
