/*
 * Acts as the success listener for a Play update check. It resumes the waiting coroutine with the
 * available version when a flexible update is both available and allowed, and with null otherwise,
 * so InAppUpdateUseCase stores a version only in the first case.
 */
package app.inappupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.welrerio.domain.entity.VersionCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InAppUpdateVersionCallback(
    private val emitter: CancellableContinuation<VersionCode?>,
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        // Any argument that is not an AppUpdateInfo fails here with ClassCastException.
        val updateInfo = info as AppUpdateInfo
        // 更新が利用可能(2)で、フレキシブルアップデートが許可されているか
        val isFlexibleUpdateAvailable = updateInfo.updateAvailability() == 2 &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        // For example, availability 2 with FLEXIBLE not allowed still resumes with null.
        if (isFlexibleUpdateAvailable) {
            val newVersion = VersionCode.create(updateInfo.availableVersionCode())
            if (emitter.isActive) {
                emitter.resume(newVersion)
            }
        } else {
            if (emitter.isActive) {
                emitter.resume(null)
            }
        }
    }
}
