package architecture

// The flux screen id and view model base under the names these callers import.
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias BaseViewModel<S, E> = screeninstance.BaseViewModel<S, E>
