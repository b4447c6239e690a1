package app.optional

// option.Option's cases under the package these callers import.
typealias OptionalSome<T> = option.OptionalSome<T>
typealias AbsentValue = option.AbsentValue
