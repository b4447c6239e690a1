package optional

// option.AbsentValue under the package these callers import.
typealias AbsentValue = option.AbsentValue
