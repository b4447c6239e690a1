package flux

// The screen's dispatcher under the name the registration screen's creators and store take.
typealias ActionDispatcher = screeninstance.Dispatcher
