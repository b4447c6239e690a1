package app.flux.core

// The flux framework's classes under the names these callers import.
typealias PayloadAction<P> = event.PayloadAction<P>
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias Action = event.Action
typealias FluxStore<T> = screeninstance.FluxStore<T>
typealias ErrorAction = action.ErrorAction
