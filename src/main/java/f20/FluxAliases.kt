package f20

// The flux framework's classes under the names these callers import.
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceDispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias FluxStore<T> = screeninstance.FluxStore<T>
typealias ActivityScope = screeninstance.ScopeHolder.ActivityScope
