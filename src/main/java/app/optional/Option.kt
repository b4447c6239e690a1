package app.optional

// option.Option's cases under the package these callers import.
typealias OptionalSome<T> = option.OptionalSome<T>
typealias AbsentValue = option.AbsentValue

// The absent case under the name the risk assessment screen imports.
typealias OptionalAbsent = option.AbsentValue
