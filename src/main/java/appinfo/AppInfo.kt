package appinfo

import android.content.Context
import android.os.Build
import app.di5.ApiHeaders

/** The app's and device's identity as the API headers and client info report them. */
class AppInfo(private val context: Context) {
    val applicationId: String get() = context.packageName
    val versionName: String get() = VERSION_NAME
    val appVersion: String get() = VERSION_NAME
    val osVersion: String get() = Build.VERSION.RELEASE
    val deviceModel: String get() = Build.MODEL
    val userAgent: String get() = ApiHeaders.userAgent

    companion object {
        const val VERSION_NAME = "9.49.0"
    }
}
