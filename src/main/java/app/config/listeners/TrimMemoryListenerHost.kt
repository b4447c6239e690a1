/*
 * Declares a host that adds and removes consumers receiving Int values.
 */
package app.config.listeners

import app.util5.ValueConsumer

interface TrimMemoryListenerHost {
    fun addOnTrimMemoryListener(listener: ValueConsumer<Int>)

    fun removeOnTrimMemoryListener(listener: ValueConsumer<Int>)
}
