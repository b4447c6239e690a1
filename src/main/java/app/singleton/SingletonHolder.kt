package app.singleton

import org.koin.core.Koin

internal object SingletonHolder {
    /**
     * Shared mutable reference; stays null until something assigns a Koin instance.
     */
    var delegate: Koin? = null
}
