package app.base

// base.BaseFragment under the package these callers import.
typealias BaseFragment = base.BaseFragment
