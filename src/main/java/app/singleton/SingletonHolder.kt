package app.singleton

import scope.KoinScope

internal object SingletonHolder {
    /**
     * Shared mutable reference; stays null until something assigns a KoinScope.
     */
    var delegate: KoinScope? = null
}
