/*
 * Declares a file-private array holding only the camera permission.
 */
package app.navigation4

import android.Manifest

private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)
