package com.welrerio.flux.core.screeninstance

// The dispatcher and screen instance id under the names these callers import.
typealias ScreenInstanceDispatcher = screeninstance.Dispatcher
typealias ScreenInstanceId = screeninstance.ScreenInstanceId
