package com.welrerio.flux.core

// The flux framework's classes under the names these callers import.
typealias Dispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
typealias FluxStore<T> = screeninstance.FluxStore<T>
typealias EventStore<T> = screeninstance.ScreenInstanceEventStore<T>
typealias Action = event.Action
typealias ErrorAction = action.ErrorAction
