/*
 * Gives the flux framework's types the names app.flux code imports; some names share one type, so
 * values move between them without conversion.
 */
package app.flux

// The flux framework's classes under the names these callers import.
typealias Action = event.Action
typealias PayloadAction<P> = event.PayloadAction<P>
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias ErrorAction = action.ErrorAction
typealias FluxStore<T> = screeninstance.FluxStore<T>
typealias BaseViewModel<S, E> = screeninstance.BaseViewModel<S, E>
typealias ActivityScope = screeninstance.ScopeHolder.ActivityScope
typealias ScopeHolder = screeninstance.ScopeHolder
/**
 * Same type as Dispatcher; ValueStore likewise is FluxStore.
 */
typealias ScopedDispatcher = screeninstance.Dispatcher
typealias ValueStore<T> = screeninstance.FluxStore<T>
