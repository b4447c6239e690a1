package ed0

/** A function of no arguments, as the switch-style callbacks implement it. */
typealias ZeroArgFunction = () -> Any?
