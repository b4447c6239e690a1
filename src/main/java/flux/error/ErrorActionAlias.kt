package flux.error

// The API error action under the name these callers import.
typealias ErrorAction = action.ErrorAction
