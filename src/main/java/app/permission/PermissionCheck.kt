package app.permission

import android.app.Activity
import android.content.Context

/** The runtime-permission checks under the names the main screen calls them by (permissions.dispatcher's PermissionUtils). */
object PermissionCheck {
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        PermissionUtils.hasSelfPermissions(context, *permissions)

    fun shouldShowRationale(activity: Activity, vararg permissions: String): Boolean =
        PermissionUtils.shouldShowRequestPermissionRationale(activity, *permissions)
}
