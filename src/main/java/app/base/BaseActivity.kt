package app.base

// base.BaseActivity under the package these callers import.
typealias BaseActivity = base.BaseActivity
