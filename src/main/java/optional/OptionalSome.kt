package optional

// option.OptionalSome under the package these callers import.
typealias OptionalSome<T> = option.OptionalSome<T>
