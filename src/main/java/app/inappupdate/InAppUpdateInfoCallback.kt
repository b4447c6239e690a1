package app.inappupdate

import app.viewmodel.a_2
import app.viewmodel.c_2
import com.welrerio.domain.entity.VersionCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InAppUpdateInfoCallback(
    private val emitter: CancellableContinuation<InAppUpdateInfo>
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        // Any argument that is not an a_2 fails here with ClassCastException.
        val updateInfo = info as a_2
        // インストール状態がダウンロード済み(11)か
        val isAppUpdateDownloaded = updateInfo.c == 11
        // 更新が利用可能(2)で、フレキシブルアップデートが許可されているか
        val isFlexibleUpdateAvailable = updateInfo.b == 2 &&
                run {
                    c_2.c()
                    updateInfo.d != null
                }
        // アップデート情報
        val inAppUpdateInfo = InAppUpdateInfo(
            isAppUpdateDownloaded,
            isFlexibleUpdateAvailable,
            VersionCode.create(updateInfo.a)
        )
        // A cancelled or already resumed continuation is skipped, because a second resume would
        // throw.
        if (emitter.isActive) {
            emitter.resume(inAppUpdateInfo)
        }
    }
}
