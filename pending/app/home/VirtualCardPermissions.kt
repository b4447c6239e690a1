/*
 * Launches the virtual card scan screen when the camera permission is already held, using the
 * router's scan intent and the fragment's launcher. Otherwise it asks for the permission with
 * request code 0.
 */
package app.home

import android.Manifest
import com.welrerio.router.VirtualCardModuleRouter
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionUtils

private val CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

/**
 * Launches the virtual card screen if the camera permission is granted, otherwise requests it.
 */
internal fun McScreen.requestCameraPermission() {
    when {
        PermissionUtils.hasSelfPermissions(requireActivity(), *CAMERA_PERMISSIONS) -> {
            val intent = virtualCardModuleRouter.createLaunchIntent(VirtualCardModuleRouter.LaunchMode.ScanLaunch)
            virtualCardLauncher.launch(intent)
        }

        // Whether or not a rationale applies, the same request with code 0 is made, so the result
        // reaches the fragment's permission callback with that code.
        PermissionUtils.shouldShowRequestPermissionRationale(this, *CAMERA_PERMISSIONS) -> {
            val fragment = WeakReference(this).get()
            fragment?.requestPermissions(CAMERA_PERMISSIONS, 0)
        }

        else -> requestPermissions(CAMERA_PERMISSIONS, 0)
    }
}
