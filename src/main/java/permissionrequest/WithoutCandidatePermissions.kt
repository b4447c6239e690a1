package permissionrequest

import android.Manifest

/** The permissions the new-registration screen without a candidate needs before it opens the camera. */
object WithoutCandidatePermissions {
    @JvmField
    val cameraPermissions: Array<String> = arrayOf(Manifest.permission.CAMERA)
}
