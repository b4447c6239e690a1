package app.dispatch

// The flux framework's dispatcher under the name these callers import.
typealias Dispatcher = screeninstance.Dispatcher
