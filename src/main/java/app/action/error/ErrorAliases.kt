package app.action.error

// The flux framework's error action under the name these callers import.
typealias ErrorAction = action.ErrorAction
