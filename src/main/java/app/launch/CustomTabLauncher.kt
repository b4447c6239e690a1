package app.launch

// app.customtab.CustomTabLauncher under the package these callers import.
typealias CustomTabLauncher = app.customtab.CustomTabLauncher
