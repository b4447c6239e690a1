/*
 * Holds the camera permission in a one-element array, exposed to Java as a static field through
 * @JvmField.
 */
package app.virtualcard.share

import android.Manifest

object CameraPermissions {
    @JvmField
    val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
}
