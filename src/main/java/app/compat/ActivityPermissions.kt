package app.compat

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Asks the user for runtime permissions; the answer comes back to the activity under [requestCode]. */
object ActivityPermissions {
    fun request(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
