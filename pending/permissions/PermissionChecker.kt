package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Tells whether the app holds a runtime permission. */
class PermissionChecker(private val context: Context) {

    enum class Permission(val manifestName: String) {
        CAMERA(Manifest.permission.CAMERA),
    }

    fun isGranted(permission: Permission): Boolean =
        ContextCompat.checkSelfPermission(context, permission.manifestName) == PackageManager.PERMISSION_GRANTED
}
