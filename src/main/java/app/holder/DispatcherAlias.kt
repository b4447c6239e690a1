package app.holder

/** The flux framework's dispatcher (screeninstance.Dispatcher) under the name these action creators import. */
typealias Dispatcher = screeninstance.Dispatcher
