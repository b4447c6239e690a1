package ui

// The app's base activity under the name these screens extend.
typealias BaseActivity = base.BaseActivity
