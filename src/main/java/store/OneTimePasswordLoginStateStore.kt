package store

/** The two-factor screen's store, under the name the screen gives it. */
typealias OneTimePasswordLoginStateStore = signin.flux.SignInStore
