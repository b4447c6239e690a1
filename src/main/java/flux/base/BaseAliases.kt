package flux.base

// The flux framework's classes under the names these callers import.
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias FluxStore<T> = screeninstance.FluxStore<T>
typealias BaseViewModel<S, E> = screeninstance.BaseViewModel<S, E>
