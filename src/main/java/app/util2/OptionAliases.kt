package app.util2

// option.OptionalSome under the package these callers import.
typealias OptionalSome<T> = option.OptionalSome<T>
typealias Option<T> = option.Option<T>
