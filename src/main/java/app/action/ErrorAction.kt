package app.action

// The flux error action under the name these callers import.
typealias ErrorAction = action.ErrorAction
