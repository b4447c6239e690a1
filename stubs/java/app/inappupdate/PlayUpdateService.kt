package app.inappupdate

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType

/**
 * Stands in for Play's in-app update service, which this host lacks: Play's own [FakeAppUpdateManager]. It offers no
 * update, unless `-Dwelrerio.inAppUpdate.availableVersionCode` names the version code of a flexible one.
 */
object PlayUpdateService {
    const val AVAILABLE_VERSION_CODE = "welrerio.inAppUpdate.availableVersionCode"

    fun create(context: Context): AppUpdateManager = FakeAppUpdateManager(context).apply {
        System.getProperty(AVAILABLE_VERSION_CODE)?.toIntOrNull()?.let { setUpdateAvailable(it, AppUpdateType.FLEXIBLE) }
    }
}
