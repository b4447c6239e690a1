package launcher

// The activity launcher for an external URI under the name these callers import.
typealias ActivityLauncher = app.launcher.ActivityLauncher
