package p90

// The app's base fragment under the name these callers import.
typealias BaseFragment = base.BaseFragment
