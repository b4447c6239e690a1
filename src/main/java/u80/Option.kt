package u80

// option.Option and its cases under the package these callers import.
typealias Option<T> = option.Option<T>
typealias OptionalSome<T> = option.OptionalSome<T>
typealias AbsentValue = option.AbsentValue
