package persondetailbase

// The app's base activity under the name these callers import.
typealias BaseActivity = base.BaseActivity
