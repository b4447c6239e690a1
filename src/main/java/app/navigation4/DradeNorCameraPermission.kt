/*
 * Adds a fragment extension that follows the capture action when camera permission is held, or
 * else requests camera permission with request code 3.
 */
package app.navigation4

import android.Manifest
import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.welrerio.R
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import java.lang.ref.WeakReference
import permissions.dispatcher.PermissionUtils

private val cameraPermissions = arrayOf(Manifest.permission.CAMERA)

private const val REQUEST_CODE_CAMERA_PERMISSION = 3

fun DradeNorNewRegistrationWithCandidateFragment.requestCameraAndCapture() {
    if (PermissionUtils.hasSelfPermissions(requireActivity(), *cameraPermissions)) {
        val controller = findNavController()
        val bundle = Bundle()
        // navigate throws if the action is not reachable from the current destination, so a second
        // quick call made after leaving this screen is ignored here instead.
        if (controller.currentDestination?.id == R.id.destination_smart_entry_new_registration_with_candidate) {
            controller.navigate(
                R.id.action_capture_biz_card_for_new_registration, bundle
            )
        }
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, *cameraPermissions)) {
        // No rationale is shown; the request goes on at once while the fragment is still alive
        WeakReference(this).get()?.requestPermissions(
            cameraPermissions,
            REQUEST_CODE_CAMERA_PERMISSION,
        )
    } else {
        // Reached on a first request or after the user chose not to be asked again, and the result
        // comes back to onRequestPermissionsResult with code 3.
        requestPermissions(
            cameraPermissions,
            REQUEST_CODE_CAMERA_PERMISSION,
        )
    }
}
