package navigation

// app.launcher.ActivityLauncher under the package these callers import.
typealias ActivityLauncher = app.launcher.ActivityLauncher
