/*
 * Holds the camera permission in an array, the form that permission requests take.
 */
package zenvetro

import android.Manifest

object ZenveTroPermissions {
    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
