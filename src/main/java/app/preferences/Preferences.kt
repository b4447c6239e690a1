package app.preferences

/**
 * The key-value store that the Koin module provides as a single instance to the data sources that
 * keep settings on the device.
 */
interface Preferences {
    suspend fun getString(key: ContactFilterKey): String?

    suspend fun getBoolean(key: ContactFilterKey, defaultValue: Boolean): Boolean

    suspend fun putString(key: ContactFilterKey, value: String)

    suspend fun putBoolean(key: ContactFilterKey, value: Boolean)
}
