/*
 * Adapts a SettingsRepository to the SettingsProvider interface by passing getSettings straight
 * through to it.
 */
package app.contacts.data

import app.auth.DisplayLanguage
import app.network.api.SettingsProvider
import app.settings.SettingsRepository

class ProviderDelegate(
    val delegate: SettingsRepository,
) : SettingsProvider {
    override fun getSettings(): DisplayLanguage = delegate.getSettings()
}
