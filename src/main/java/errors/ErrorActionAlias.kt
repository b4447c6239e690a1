package errors

// The flux API error action under the name these callers import.
typealias ErrorAction = action.ErrorAction
