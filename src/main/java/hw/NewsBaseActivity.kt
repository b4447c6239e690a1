package hw

// The news screens' base: the app's injecting activity, under the name the news dispatcher gives it.
typealias NewsBaseActivity = base.BaseActivity
