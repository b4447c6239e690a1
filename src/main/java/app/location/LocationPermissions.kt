/*
 * Holds Android's coarse and fine location permission strings in one array.
 */
package app.location

object LocationPermissions {
    val permissions = arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
    )
}
