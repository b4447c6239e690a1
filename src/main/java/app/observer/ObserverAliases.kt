package app.observer

// The message and forced sign-out handlers that ApiErrorHandler takes, under the names these
// callers import.
typealias ErrorMessageHandler = app.error2.ErrorMessageHandler
typealias ForceLogoutHandler = app.error2.ForcedSignOutListener
