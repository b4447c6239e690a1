package browser

// Opening a URL in another app stands in app.launcher.ActivityLauncher; these names are the same
// class.
typealias BrowserLauncher = app.launcher.ActivityLauncher
typealias UrlLauncher = app.launcher.ActivityLauncher
typealias CustomTabLauncher = app.launcher.ActivityLauncher
