package screeninstance

// The dispatcher under the name the store constructors import.
typealias ScreenInstanceDispatcher = Dispatcher
