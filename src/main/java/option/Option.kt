package option

/**
 * A value that is either present ([OptionalSome]) or absent ([AbsentValue]). The company detail states
 * hold one for each row that may be missing, so that an absent row is told apart from an empty one.
 */
sealed class Option<out T>

data class OptionalSome<out T>(val value: T) : Option<T>()

object AbsentValue : Option<Nothing>()

// The same two cases under the names the company detail store uses.
typealias Some<T> = OptionalSome<T>
typealias None = AbsentValue
