package session

/** The forced sign-out (app.di5) under the name its callers import. */
typealias ForceLogoutHandler = app.di5.ForceLogoutHandler
