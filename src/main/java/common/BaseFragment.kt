package common

/** The smart-entry fragments name the app's fragment base under this package. */
typealias BaseFragment = base.BaseFragment
