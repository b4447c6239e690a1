/*
 * Exposes the camera permission as a one-element array in a static JVM field.
 */
package virtualcard4

object CameraPermissionsHolder {
    @JvmField
    val permissions = arrayOf("android.permission.CAMERA")
}
