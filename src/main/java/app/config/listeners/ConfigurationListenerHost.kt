/*
 * Declares a host where consumers of Configuration values can be added and later removed.
 */
package app.config.listeners

import android.content.res.Configuration
import app.util5.ValueConsumer

interface ConfigurationListenerHost {
    fun addOnConfigurationChangedListener(listener: ValueConsumer<Configuration>)

    fun removeOnConfigurationChangedListener(listener: ValueConsumer<Configuration>)
}
