package customtab

// Opening a URL in a custom tab or browser stands in app.launcher.ActivityLauncher.
typealias CustomTabLauncher = app.launcher.ActivityLauncher
