package functions

// Kotlin's two-argument function type under the name the constructor references use.
typealias TwoArgFunction<P1, P2, R> = Function2<P1, P2, R>
