package app.inappupdate

import app.viewmodel.a_2
import app.viewmodel.c_2
import com.welrerio.domain.entity.VersionCode
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with the available version only when a flexible update may start, otherwise with null.
 */
class InAppUpdateVersionCallback(
    private val emitter: CancellableContinuation<VersionCode?>,
) : (Any) -> Unit {
    override fun invoke(info: Any) {
        // Any argument that is not an a_2 fails here with ClassCastException.
        val updateInfo = info as a_2
        // 更新が利用可能(2)で、フレキシブルアップデートが許可されているか
        val isFlexibleUpdateAvailable = updateInfo.b == 2 &&
                run {
                    c_2.c()
                    updateInfo.d != null
                }
        if (isFlexibleUpdateAvailable) {
            val newVersion = VersionCode.create(updateInfo.a)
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
