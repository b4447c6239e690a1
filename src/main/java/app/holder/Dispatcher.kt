package app.holder

// The flux framework's dispatcher under the name the company contact action creators import.
typealias Dispatcher = screeninstance.Dispatcher
