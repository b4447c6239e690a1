/*
 * Wraps Android's Geocoder in suspend functions for coordinate-to-address and name-to-address
 * lookups. Both report failure as null rather than throwing: a thrown Exception or a listener
 * error gives null. An empty result list passes through unchanged, so callers must check for both
 * null and empty.
 */
package app.location

import android.location.Address
import android.location.Geocoder
import android.os.Build
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class GeocoderHelper(val geocoder: Geocoder) {

    // Below API 33 the blocking lookup is used; from API 33 on the listener-based one.
    suspend fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address>? =
            try {
                // The blocking call runs on the caller's thread, so callers should already be off
                // the main thread, as LocationUtils is.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocation(latitude, longitude, maxResults)
                } else {
                    // suspendCoroutine turns the listener into a suspend call; it is not
                    // cancellable, so the caller waits until the geocoder calls back.
                    suspendCoroutine<List<Address>?> { c ->
                        geocoder.getFromLocation(latitude, longitude, maxResults, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) = c.resume(addresses)
                            // The error message is dropped, so callers cannot tell a listener
                            // error from a thrown exception.
                            override fun onError(errorMessage: String?) = c.resume(null)
                        })
                    }
                }
            } catch (e: Exception) {
                null
            }

    suspend fun getFromLocationName(locationName: String, maxResults: Int): List<Address>? =
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    geocoder.getFromLocationName(locationName, maxResults)
                } else {
                    suspendCoroutine<List<Address>?> { c ->
                        geocoder.getFromLocationName(locationName, maxResults, object : Geocoder.GeocodeListener {
                            override fun onGeocode(addresses: MutableList<Address>) = c.resume(addresses)
                            override fun onError(errorMessage: String?) = c.resume(null)
                        })
                    }
                }
            } catch (e: Exception) {
                null
            }
}
