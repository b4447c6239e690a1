/*
 * Lets the call history screen read the call log only once READ_CALL_LOG is granted. When it is
 * granted, the screen's content observer is registered on the call log URI, without descendants,
 * and initialization starts. Otherwise the permission is requested, after the router's rationale
 * when the system says one is due.
 */
package app.calllog

import android.Manifest
import android.provider.CallLog
import androidx.core.app.ActivityCompat
import com.welrerio.feature.callhistory.CallHistoryActivity
import permissions.dispatcher.PermissionUtils

val REQUIRED_PERMISSIONS = arrayOf(Manifest.permission.READ_CALL_LOG)

fun CallHistoryActivity.requestCallLogAccess() {
    when {
        PermissionUtils.hasSelfPermissions(this, *REQUIRED_PERMISSIONS) -> {
            contentResolver.registerContentObserver(
                CallLog.Calls.CONTENT_URI,
                false,
                contentObserver,
            )
            callHistoryInitializeActionCreator.initialize()
        }

        PermissionUtils.shouldShowRequestPermissionRationale(this, *REQUIRED_PERMISSIONS) ->
            callHistoryModuleRouter.showPermissionRationale(supportFragmentManager, 1) {
                ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUIRED_PERMISSION_REQUEST)
            }

        else -> ActivityCompat.requestPermissions(this, REQUIRED_PERMISSIONS, REQUIRED_PERMISSION_REQUEST)
    }
}

/**
 * Request code sent with both permission requests in this file.
 */
private const val REQUIRED_PERMISSION_REQUEST = 0
