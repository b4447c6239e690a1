package app.inappupdate

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Exposes the update manager so InAppUpdateUseCase can call d() and register its callback.
 */
class InAppUpdateDataSource(
    val source: AppUpdateManager
)
