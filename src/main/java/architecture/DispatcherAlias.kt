package architecture

// The flux dispatcher under the name these callers import.
typealias Dispatcher = screeninstance.Dispatcher
