package apierror

// The flux framework's classes under the names these callers import.
typealias ErrorAction = action.ErrorAction
