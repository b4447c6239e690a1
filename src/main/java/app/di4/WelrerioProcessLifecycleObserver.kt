package app.di4

import androidx.lifecycle.DefaultLifecycleObserver

/** The app process's lifecycle observer that SignOutLifecycleCallbacks is built with. */
class WelrerioProcessLifecycleObserver : DefaultLifecycleObserver
