package app.ui.base

// The app's fragment base stands in base; this name is the same class.
typealias BaseFragment = base.BaseFragment
