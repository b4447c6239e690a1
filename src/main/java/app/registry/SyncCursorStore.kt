package app.registry

import java.util.Locale

/**
 * The region the colleague sync normalizes the synced phone numbers for (the country of the
 * device's locale), so that the numbers an incoming call or a search brings match the stored form.
 */
class SyncCursorStore {
    fun cursor(): String? = Locale.getDefault().country.ifEmpty { null }
}
