package app.store

// The screen instance's paging-result store under the name app.screen2's factory builds.
typealias ScreenInstanceStore = app.solberex.screen.ScreenInstanceStore
