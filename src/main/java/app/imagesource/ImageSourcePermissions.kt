package app.imagesource

import android.Manifest

/** What taking a photo for the icon needs. */
object ImageSourcePermissions {
    val CAMERA_PERMISSIONS: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
