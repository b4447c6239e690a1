package app.location

/**
 * Looks up the coordinates of an address; null when the geocoder finds nothing or fails.
 */
object AddressGeocoder {

    class Result(val lat: Double, val lng: Double)

    suspend fun geocode(geocoder: GeocoderHelper, address: String): Result? {
        val found = geocoder.getFromLocationName(address, 1)?.firstOrNull() ?: return null
        return Result(found.latitude, found.longitude)
    }
}
