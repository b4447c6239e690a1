package app.ui.external

// Opening a URL in another app: app.launcher.ActivityLauncher under the name the news click
// handler gives it.
typealias ActivityLauncher = app.launcher.ActivityLauncher
