/*
 * Serves call-history data from several sources: cached synced cards, colleagues and callers
 * looked up by phone in local stores, rows from the device call log, and the state of a pinned
 * call-history shortcut with its promotion-hide flag. Each of the three cache lookups checks the
 * cache setting first and returns an empty list when caching is forbidden. DAO and call-log reads
 * run on Dispatchers.IO. preferencesHolder supplies both the SharedPreferences (second) and the
 * Context (first) through casts, and each cast throws if the value has another type.
 */
package app.callhistory

import android.content.Context
import android.content.SharedPreferences
import android.provider.CallLog
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import app.zalnotor.ShortcutParameter
import bizcardcaller.TelvaViaCallerDaoHolder
import app.repository.CallLogRepository
import com.welrerio.domain.entity.SynchronizedUser
import com.welrerio.domain.entity.TelvaViaCallerCache
import com.welrerio.domain.entity.TelvaViaSync
import java.util.Locale
import com.welrerio.domain.entity.DeviceCallLog
import com.welrerio.domain.entity.DeviceCallLogPagingParam
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import data.local.TelvaViaLocalCache
import data.local.CacheSettingPreferences
import local.SynchronizedUserLocalDataSource
import notification.BulkResignedNotificationModel
import phonenumber.PhoneNumberFormatter
import app.signin2.LoginDependencies
import com.welrerio.domain.entity.DeviceCallLogItems
import data.local.getDeviceCallLog
import app.location.PreferenceHelper
import telephone.TelephoneDigits

/**
 * Implementation of [CallLogRepository].
 */
class CallHistoryRepositoryImpl(
    private val telvaViaLocalDataSource: TelvaViaLocalCache,
    private val telvaViaCallerDao: TelvaViaCallerDaoHolder,
    private val synchronizedUserLocalDataSource: SynchronizedUserLocalDataSource,
    private val cacheSettingLocalDataSource: CacheSettingPreferences,
    private val preferencesHolder: LoginDependencies,
    private val contextHolder: BulkResignedNotificationModel
) : CallLogRepository {

    /**
     * Scans the pinned shortcuts and returns the first whose id equals the CALL_HISTORY parameter
     * name, or null when none is pinned.
     */
    override fun getSyncState(): ShortcutInfoCompat? =
        getPinnedShortcuts()
            .firstNotNullOfOrNull { if (it.id == ShortcutParameter.CALL_HISTORY.name) it else null }

    override fun stopCallLogSync() {
        // Writes true to the promotion-hide flag in the SharedPreferences taken from
        // preferencesHolder.second; nothing here ever resets it to false.
        PreferenceHelper.putBoolean(
            preferencesHolder.second as SharedPreferences,
            "KEY_CALL_HISTORY_SHORTCUT_PROMOTION_HIDE",
            true
        )
    }

    /**
     * Returns at most 50 synced cards for the query, and no local lookup is made when caching is
     * forbidden.
     */
    override suspend fun fetchCallLogPage(query: String, cacheOption: TelephoneDigits): List<TelvaViaSync> {
        if (cacheSettingLocalDataSource.loadCacheSetting().forbidCache) return emptyList()
        return telvaViaLocalDataSource.findSyncedBizCards(query, 50, cacheOption)
    }

    override suspend fun fetchCallLogsByNumber(number: String, cacheOption: TelephoneDigits): List<SynchronizedUser> {
        if (cacheSettingLocalDataSource.loadCacheSetting().forbidCache) return emptyList()
        // Numbers are matched in the E.164 form the colleague store saved, read in the device's region.
        return synchronizedUserLocalDataSource.findByPhone(cacheOption.digits, Locale.getDefault().country, 50)
    }

    override suspend fun loadCallLogs(pagingParam: TelephoneDigits): List<TelvaViaCallerCache> {
        if (cacheSettingLocalDataSource.loadCacheSetting().forbidCache) return emptyList()

        // Formats the number and removes only one leading zero; for example, a formatted "0312"
        // becomes "312" and then the pattern "*3*1*2".
        val phoneNumber = "^0".toRegex().replace(PhoneNumberFormatter.format(pagingParam), "")
        // Stops here so that an input with nothing left after formatting never produces a pattern
        // that is just "*".
        if (phoneNumber.isBlank()) return emptyList()

        // Wildcard pattern with "*" before every digit
        val rawPhoneNumber = "*" + phoneNumber.toList().joinToString("*")
        // The DAO query is moved off the caller's thread onto the IO dispatcher.
        return withContext(Dispatchers.IO) { telvaViaCallerDao.findByPhoneNumber(rawPhoneNumber) }
    }

    override suspend fun loadDeviceCallLogs(pagingParam: DeviceCallLogPagingParam): DeviceCallLogItems {
        val projection = arrayOf(
            CallLog.Calls._ID,
            CallLog.Calls.NUMBER,
            CallLog.Calls.CACHED_NAME,
            CallLog.Calls.TYPE,
            CallLog.Calls.DATE
        )
        // Each index is taken from the projection itself (0 to 4 here), so reordering the array
        // keeps the indices in step with the columns passed along.
        val idColumn = projection.indexOf(CallLog.Calls._ID)
        val phoneNumberColumn = projection.indexOf(CallLog.Calls.NUMBER)
        val nameColumn = projection.indexOf(CallLog.Calls.CACHED_NAME)
        val directionColumn = projection.indexOf(CallLog.Calls.TYPE)
        val timeColumn = projection.indexOf(CallLog.Calls.DATE)
        return withContext(Dispatchers.IO) {
            preferencesHolder.getDeviceCallLog(
                pagingParam,
                projection,
                idColumn,
                phoneNumberColumn,
                nameColumn,
                directionColumn,
                timeColumn
            )
        }
    }

    /**
     * Returns the flag that stopCallLogSync sets to true, and false before that flag has ever been
     * written.
     */
    override fun isCallLogEnabled(): Boolean {
        val preferences = preferencesHolder.second as SharedPreferences
        return preferences.getBoolean("KEY_CALL_HISTORY_SHORTCUT_PROMOTION_HIDE", false)
    }

    private fun getPinnedShortcuts(): List<ShortcutInfoCompat> {
        // The Context comes from preferencesHolder.first, and only pinned shortcuts are requested.
        val context = preferencesHolder.first as Context
        return ShortcutManagerCompat.getShortcuts(context, ShortcutManagerCompat.FLAG_MATCH_PINNED)
    }

}
