package common

import android.Manifest

/** The permissions the advanced search asks for before it fills the address from the location. */
object RequiredPermissions {
    val permissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )
}
