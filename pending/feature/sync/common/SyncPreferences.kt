package feature.sync.common

import androidx.work.WorkInfo
import com.welrerio.domain.constant.SynchronizeFailedReason
import com.welrerio.domain.entity.SynchronizeState

/**
 * Reads the state of a sync chain from its work infos. A failed step tells why under "KEY_ERROR"
 * (SettingSyncWorker): a changed cache setting, or an expired licence.
 */
class SyncPreferences {

    fun setSynchronizeStatusByLicense(workInfos: List<WorkInfo>?): SynchronizeState {
        val infos = workInfos.orEmpty()
        infos.firstOrNull { it.state == WorkInfo.State.FAILED }?.let { failed ->
            return when (failed.outputData.getString("KEY_ERROR")) {
                SynchronizeFailedReason.CACHE_SETTING_CHANGED.toString() -> SynchronizeState.Failed.CacheSettingChanged
                SynchronizeFailedReason.EXPIRED.toString() -> SynchronizeState.Failed.Expired
                else -> SynchronizeState.Failed
            }
        }
        return when {
            infos.any { it.state == WorkInfo.State.CANCELLED } -> SynchronizeState.Canceled
            infos.isNotEmpty() && infos.all { it.state == WorkInfo.State.SUCCEEDED } -> SynchronizeState.Succeeded
            else -> SynchronizeState.Running
        }
    }
}
