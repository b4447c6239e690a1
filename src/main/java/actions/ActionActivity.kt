package actions

/**
 * The base of the Compose screens that take their flux pieces from Koin: the app's BaseActivity,
 * which injects the fields the object graph fills before onCreate.
 */
typealias ActionActivity = base.BaseActivity
