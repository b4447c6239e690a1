package app.errorhandling

/** The API error toast (app.di5) and the forced sign-out (app.di5) under the names their callers import. */
typealias ApiErrorMessageHandler = app.di5.ApiErrorMessageHandler
typealias ForceLogoutHandler = app.di5.ForceLogoutHandler
