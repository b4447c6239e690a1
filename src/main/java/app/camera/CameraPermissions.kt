/*
 * Holds the camera permission as an array, the form Android's permission APIs take.
 */
package app.camera

import android.Manifest

object CameraPermissions {

    val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)
}
