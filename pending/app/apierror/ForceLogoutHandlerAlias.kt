package app.apierror

// The forced sign-out handler under the name these callers import.
typealias ForceLogoutHandler = app.di5.ForceLogoutHandler
