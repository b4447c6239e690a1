/*
 * Turns free text into coordinates through the geocoder, caching each successful result under the
 * exact input string. When the full text matches nothing, it keeps retrying with shorter prefixes
 * on the IO dispatcher.
 */
package app.location

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

object LocationUtils {

    /**
     * Unbounded and unsynchronized; failures are never stored, so a missed input is geocoded again
     * on every call.
     */
    val cache = LinkedHashMap<String, LatLng>()

    suspend fun getLocation(
            helper: GeocoderHelper,
            inputString: String): LatLng? {
        val c = cache[inputString]
        if (c != null) {
            return c
        }
        if (inputString.isBlank()) {
            return null
        }
        return inputString.let { c ->
            withContext(Dispatchers.IO) {
                // Drop the last character until the geocoder finds a match.
                var i = c
                var addresses = helper.getFromLocationName(i, 1)
                while (addresses.isNullOrEmpty()) {
                    // For example, "Osakaa" fails and "Osaka" is tried next. The loop returns null
                    // once the prefix is empty or the coroutine is no longer active.
                    i = i.substring(0, i.length - 1)
                    if (i.isEmpty() || isActive.not()) {
                        return@withContext null
                    }
                    addresses = helper.getFromLocationName(i, 1)
                }
                addresses?.get(0)?.let {
                    LatLng(latitude = it.latitude, it.longitude)
                }
            }?.also { cache.put(inputString, it) }
        }
    }

    class LatLng(val latitude: Double, val longitude: Double)
}
