package functions

/**
 * A zero-argument function, the type the kind-switched callbacks (Kotlin and Java) implement; any
 * of them is a Kotlin `() -> R`.
 */
interface ZeroArgFunction<out R> : () -> R
