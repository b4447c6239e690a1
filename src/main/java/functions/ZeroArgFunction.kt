package functions

/** Kotlin's zero-argument function type under the name these callbacks implement. */
typealias ZeroArgFunction<R> = Function0<R>
