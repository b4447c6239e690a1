package util

// option.Option under the package these callers import.
typealias Option<T> = option.Option<T>
typealias OptionalSome<T> = option.OptionalSome<T>
