package app.ui.launch

// Opening a link in a custom tab (with the news share menu): app.customtab.CustomTabLauncher
// under the name the news click handler gives it.
typealias CustomTabLauncher = app.customtab.CustomTabLauncher
