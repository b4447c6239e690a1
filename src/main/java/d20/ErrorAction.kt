package d20

// The API error action under the name these callers import.
typealias ErrorAction = action.ErrorAction
