package actioncreator

// The flux framework's classes under the names these callers import.
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias FluxStore<T> = screeninstance.FluxStore<T>

/** The initial loading screen's store: the start destination the screen resolves. */
typealias InitializeStateStore = app.virtualcard.sendback.StartDestinationStore
