package flux.dispatch

// The flux dispatcher under the name these callers import.
typealias Dispatcher = screeninstance.Dispatcher
