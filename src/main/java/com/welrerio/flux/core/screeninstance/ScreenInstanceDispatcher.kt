package com.welrerio.flux.core.screeninstance

// The dispatcher under the name these callers import.
typealias ScreenInstanceDispatcher = screeninstance.Dispatcher
