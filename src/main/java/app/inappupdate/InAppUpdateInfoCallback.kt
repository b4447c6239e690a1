/*
 * Turns the AppUpdateInfo delivered by a successful Play update check into an InAppUpdateInfo and
 * resumes the suspended coroutine with it. Only the success path resumes the continuation here.
 */
package app.inappupdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.welrerio.domain.entity.VersionCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InAppUpdateInfoCallback(
    private val emitter: CancellableContinuation<InAppUpdateInfo>
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        // Any argument that is not an AppUpdateInfo fails here with ClassCastException.
        val updateInfo = info as AppUpdateInfo
        // インストール状態がダウンロード済み(11)か
        val isAppUpdateDownloaded = updateInfo.installStatus() == 11
        // 更新が利用可能(2)で、フレキシブルアップデートが許可されているか
        val isFlexibleUpdateAvailable = updateInfo.updateAvailability() == 2 &&
                updateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)
        // アップデート情報
        val inAppUpdateInfo = InAppUpdateInfo(
            isAppUpdateDownloaded,
            isFlexibleUpdateAvailable,
            VersionCode.create(updateInfo.availableVersionCode())
        )
        // Skips the resume if the continuation was cancelled or already resumed, since resuming a
        // CancellableContinuation twice throws IllegalStateException.
        if (emitter.isActive) {
            emitter.resume(inAppUpdateInfo)
        }
    }
}
