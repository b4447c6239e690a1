package notificationbase

/** The app's base activity (injects through the application's DispatchingAndroidInjector). */
typealias BaseActivity = base.BaseActivity
