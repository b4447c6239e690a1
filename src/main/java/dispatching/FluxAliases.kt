package dispatching

// The flux framework's classes under the names these callers import.
typealias Dispatcher = screeninstance.Dispatcher
