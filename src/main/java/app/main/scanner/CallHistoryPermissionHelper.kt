/*
 * Gates the call history screen behind READ_CALL_LOG. When the permission is granted, it starts
 * the router's intent. When a rationale should be shown, it shows the router's rationale dialog.
 * Otherwise it requests the permission with request code 0.
 */
package app.main.scanner

import app.calllog.RationaleDialogCallback
import app.compat.ActivityPermissions
import app.permission.PermissionCheck
import com.welrerio.feature.main.MainActivity

object CallHistoryPermissionHelper {
    private val requiredPermissions: Array<String> = arrayOf("android.permission.READ_CALL_LOG")

    fun MainActivity.requestCallLogAccess() {
        val perms = requiredPermissions
        if (PermissionCheck.hasPermissions(this, *perms)) {
            startActivity(callHistoryModuleRouter.createIntent())
        } else if (PermissionCheck.shouldShowRationale(this, *perms)) {
            callHistoryModuleRouter.showPermissionRationale(supportFragmentManager, 12, RationaleDialogCallback(0))
        } else {
            ActivityPermissions.request(this, perms, 0)
        }
    }
}
