package app.repository

import androidx.core.content.pm.ShortcutInfoCompat
import com.welrerio.domain.entity.DeviceCallLogItems
import com.welrerio.domain.entity.DeviceCallLogPagingParam
import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.TelvaViaCallerCache
import com.welrerio.domain.entity.TelvaViaSync
import telephone.TelephoneDigits

interface CallLogRepository {

    fun getSyncState(): ShortcutInfoCompat?
    fun stopCallLogSync()
    /**
     * Synced biz cards of the user whose id is query that carry the number.
     */
    suspend fun fetchCallLogPage(query: String, cacheOption: TelephoneDigits): List<TelvaViaSync>
    /**
     * Synced colleagues that carry the number; number is the signed-in user's own phone number.
     */
    suspend fun fetchCallLogsByNumber(number: String, cacheOption: TelephoneDigits): List<SynchronizedUser>
    suspend fun loadCallLogs(pagingParam: TelephoneDigits): List<TelvaViaCallerCache>
    fun isCallLogEnabled(): Boolean
    suspend fun loadDeviceCallLogs(pagingParam: DeviceCallLogPagingParam): DeviceCallLogItems

}
