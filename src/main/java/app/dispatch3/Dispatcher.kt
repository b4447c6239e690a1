package app.dispatch3

// The screen's dispatcher under the name the camera screen's holders take.
typealias Dispatcher = screeninstance.Dispatcher
