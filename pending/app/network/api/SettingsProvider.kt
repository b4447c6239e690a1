package app.network.api

import app.auth.DisplayLanguage

interface SettingsProvider {
    /**
     * Returns only the display language, not a wider settings object.
     */
    fun getSettings(): DisplayLanguage
}
