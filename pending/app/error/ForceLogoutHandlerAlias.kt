package app.error

// The forced sign-out handler that the object graph hands out, under the name these callers import.
typealias ForceLogoutHandler = app.di5.ForceLogoutHandler
