/*
 * Single-entry array holding the camera permission, exposed as a static field.
 */
package virtualcard4

object CameraPermissions {
    @JvmField
    val permissions = arrayOf("android.permission.CAMERA")
}
