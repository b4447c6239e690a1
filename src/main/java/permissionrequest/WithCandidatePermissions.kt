package permissionrequest

import android.Manifest

/** The permissions the new-registration screen with a candidate needs before it opens the camera. */
object WithCandidatePermissions {
    @JvmField
    val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
