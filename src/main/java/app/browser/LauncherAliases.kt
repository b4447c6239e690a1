package app.browser

// Opening a URL in another app stands in app.launcher.ActivityLauncher; these names are the same
// class.
typealias CustomTabLauncher = app.launcher.ActivityLauncher
typealias UriLauncher = app.launcher.ActivityLauncher
