/*
 * Turns a page of device call-log rows into display entries. Each row that is not withheld is
 * matched first against colleagues, then against card records, and otherwise falls back to the
 * device-supplied name or the bare digits. Each result is stored in matchCache by number, so later
 * rows and later pages with the same number are rebuilt from the cache without repository queries.
 * The cache lives as long as this instance and nothing here clears it. Raw call-type ints from the
 * content provider are mapped to CallHistoryType, and unknown values are reported and mapped to
 * UNKNOWN.
 */
package app.calllog

import android.content.Context
import android.provider.CallLog
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.R
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.domain.entity.DeviceCallLog
import com.welrerio.domain.entity.DeviceCallLogPagingParam
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.UserId
import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryType
import app.repository.CallLogRepository
import me.MeRepositoryImpl
import locale.LocaleSetting
import matching.isBizCardMatched
import matching.isColleagueMatched
import performance.startPerformanceTrace as startTrace
import data.local.PreferenceStore
import sync.SyncStatusRepository
import telephone.TelephoneDigits

class CallHistoryUseCase(
    val phoneRepository: CallLogRepository,
    val preferenceStore: PreferenceStore,
    val meRepository: MeRepositoryImpl,
    val localeSetting: LocaleSetting,
    val syncStatusRepository: SyncStatusRepository,
    val context: Context
) {
    /**
     * Holds only the per-number part of a match (names, department, ids, display text), so each
     * row's own id, type and date are filled in fresh. Fallback Simple entries are cached too, so
     * a number that matched nothing is not queried again either. Entries are only added and
     * overwritten, with no size bound in this class.
     */
    private val matchCache: MutableMap<TelephoneDigits, CallHistoryItem> = LinkedHashMap()

    fun isSyncAllInProgress(): Boolean = syncStatusRepository.isSyncAllInProgress()

    /** The call log is matched against the synced stores, so its sync runs with theirs. */
    fun isCallLogSyncRunning(): Boolean = syncStatusRepository.isSyncAllInProgress()

    fun isCallLogEnabled(): Boolean = phoneRepository.isCallLogEnabled()

    fun stopCallLogSync() = phoneRepository.stopCallLogSync()

    /**
     * Yields a UserCallHistory only when exactly one user comes back and passes
     * isColleagueMatched. With several users it yields a TelephoneCallHistory carrying a label
     * instead of a user. It returns null otherwise, which lets loadCallHistory move on to card
     * records.
     */
    private suspend fun createColleagueCallHistoryIfMatched(deviceCallLog: DeviceCallLog): CallHistory? {
        val meMobilePhoneNumber = preferenceStore.getMyPhoneNumber().orEmpty()
        val normalizedIncomingCallPhoneNumber = deviceCallLog.incomingCallPhoneNumber.digits
        val matchedUsers = phoneRepository.fetchCallLogsByNumber(
            meMobilePhoneNumber,
            deviceCallLog.incomingCallPhoneNumber
        )
        // If the single user fails the match check, control falls through to return null rather
        // than trying anything else.
        if (matchedUsers.size == 1) {
            val matchedUser = matchedUsers.first()
            if (isColleagueMatched(deviceCallLog.incomingCallPhoneNumber, meMobilePhoneNumber, matchedUser)) {
                return CallHistory.UserCallHistory(
                    callId = deviceCallLog.id,
                    callType = deviceCallLog.type.toCallType(),
                    dateTime = deviceCallLog.date,
                    telephoneNumber = normalizedIncomingCallPhoneNumber,
                    name = matchedUser.name,
                    departmentTitle = DepartmentTitle(matchedUser.belongingDepartment.departmentName, null, localeSetting),
                    userId = UserId(matchedUser.id)
                )
            }
        } else if (matchedUsers.size > 1) {
            // Example: users in "Sales" and "Sales" give isSingleDepartment true and the label
            // "Sales". Users in "Sales" and "HR" give the generic colleague text. A blank first
            // department always forces the generic text.
            val departmentName = matchedUsers[0].belongingDepartment.departmentName
            val isSingleDepartment = departmentName.isNotBlank() && matchedUsers.all {
                it.belongingDepartment.departmentName == departmentName
            }
            // The first user in repository order that passes the check decides the result. When
            // isSingleDepartment holds, every user shares the label, so which user wins does not
            // change the text.
            for (user in matchedUsers) {
                if (isColleagueMatched(deviceCallLog.incomingCallPhoneNumber, meMobilePhoneNumber, user)) {
                    return CallHistory.TelephoneCallHistory(
                        callId = deviceCallLog.id,
                        callType = deviceCallLog.type.toCallType(),
                        dateTime = deviceCallLog.date,
                        telephoneNumber = normalizedIncomingCallPhoneNumber,
                        displayText = if (isSingleDepartment) {
                            user.belongingDepartment.departmentName
                        } else {
                            context.getString(R.string.common_colleague_text)
                        }
                    )
                }
            }
        }
        return null
    }

    /**
     * Follows the same pattern as the colleague lookup, but queries card records scoped to the
     * current user's id. The single-card case produces a full card entry, and the multi-card case
     * produces a company-name label.
     */
    private suspend fun createPersonCallHistoryIfMatched(deviceCallLog: DeviceCallLog): CallHistory? {
        val normalizedIncomingCallPhoneNumber = deviceCallLog.incomingCallPhoneNumber.digits
        val myId = meRepository.getMe().user.id
        val matchedBizCards = phoneRepository.fetchCallLogPage(myId, deviceCallLog.incomingCallPhoneNumber)
        if (matchedBizCards.size == 1) {
            val matchedTelvaVia = matchedBizCards.first()
            if (isBizCardMatched(deviceCallLog.incomingCallPhoneNumber, matchedTelvaVia)) {
                // A lone matching card with both a blank name and a null or blank company yields
                // null, so the caller uses the device name or digits instead.
                return if (matchedTelvaVia.name.toString().isNotBlank() ||
                    !matchedTelvaVia.companyName.isNullOrBlank()
                ) {
                    CallHistory.TelvaViaCallHistory(
                        callId = deviceCallLog.id,
                        callType = deviceCallLog.type.toCallType(),
                        dateTime = deviceCallLog.date,
                        telephoneNumber = normalizedIncomingCallPhoneNumber,
                        name = matchedTelvaVia.name,
                        companyName = matchedTelvaVia.companyName ?: "",
                        departmentTitle = DepartmentTitle(
                            matchedTelvaVia.departmentName,
                            matchedTelvaVia.title,
                            localeSetting
                        ),
                        resigned = matchedTelvaVia.isResigned,
                        telvaViaId = TelvaViaId(matchedTelvaVia.id)
                    )
                } else {
                    null
                }
            }
        } else if (matchedBizCards.size > 1) {
            // The newest card (by lastUpdateTime, undated last) with a non-blank company name and a matching number
            // supplies the display text.
            for (telvaVia in matchedBizCards.sortedWith(compareBy(nullsLast(reverseOrder())) { it.lastUpdateTime })) {
                // Copied into a local so that the null check below smart-casts it to a non-null
                // String for displayText.
                val companyName = telvaVia.companyName
                if (!companyName.isNullOrBlank() && isBizCardMatched(deviceCallLog.incomingCallPhoneNumber, telvaVia)) {
                    return CallHistory.TelephoneCallHistory(
                        callId = deviceCallLog.id,
                        callType = deviceCallLog.type.toCallType(),
                        dateTime = deviceCallLog.date,
                        telephoneNumber = normalizedIncomingCallPhoneNumber,
                        displayText = companyName
                    )
                }
            }
        }
        return null
    }

    /**
     * Maps each row of the loaded page in order and returns the entries together with the paging
     * param that came back with the page. Repository calls happen only on cache misses, and they
     * run sequentially inside map.
     */
    suspend fun loadCallHistory(pagingParam: DeviceCallLogPagingParam): HistoryState.HistoriesLoaded {
        val timer = startTrace("load call history and match to internal db finished")
        // The returned page carries its own pagingParam, which is passed through unchanged so the
        // caller can request the next page.
        val page = phoneRepository.loadDeviceCallLogs(pagingParam = pagingParam)
        val result = page.items.map { deviceLog ->
            val number = deviceLog.incomingCallPhoneNumber
            // Withheld calls never read or write the cache and never reach the repositories.
            if (deviceLog.isWithheldCall) {
                CallHistory.UnknownCallHistory(deviceLog.id, deviceLog.type.toCallType(), deviceLog.date)
            } else {
                // Example: if one number appears three times in a page, only the first row queries
                // the repositories, and the other two are rebuilt from the cached item.
                val cachedHistory = matchCache[number]
                if (cachedHistory != null) {
                    when (cachedHistory) {
                        is CallHistoryItem.Colleague -> CallHistory.UserCallHistory(
                            deviceLog.id,
                            deviceLog.type.toCallType(),
                            deviceLog.date,
                            number.digits,
                            cachedHistory.name,
                            cachedHistory.departmentTitle,
                            cachedHistory.userId
                        )
                        is CallHistoryItem.Person -> CallHistory.TelvaViaCallHistory(
                            deviceLog.id,
                            deviceLog.type.toCallType(),
                            deviceLog.date,
                            number.digits,
                            cachedHistory.name,
                            cachedHistory.companyName,
                            cachedHistory.departmentTitle,
                            cachedHistory.isResigned,
                            cachedHistory.telvaViaId
                        )
                        is CallHistoryItem.Simple -> CallHistory.TelephoneCallHistory(
                            deviceLog.id,
                            deviceLog.type.toCallType(),
                            deviceLog.date, number.digits, cachedHistory.displayText
                        )
                    }
                } else {
                    // The order decides precedence: a colleague match beats a card match for the
                    // same number. The fallback label is the device-supplied name, or the digits
                    // when that name is empty.
                    val loadedHistory = createColleagueCallHistoryIfMatched(deviceLog)
                        ?: createPersonCallHistoryIfMatched(deviceLog)
                        ?: CallHistory.TelephoneCallHistory(
                            deviceLog.id,
                            deviceLog.type.toCallType(),
                            deviceLog.date,
                            number.digits,
                            deviceLog.name.ifEmpty { number.digits }
                        )
                    // always loadedHistory is not instance of UnknownCallHistory.
                    // because we checked deviceLog.isWithheldCall above.
                    val callLogItem: CallHistoryItem? = when (loadedHistory) {
                        is CallHistory.UserCallHistory -> CallHistoryItem.Colleague(
                            loadedHistory.name, loadedHistory.departmentTitle, loadedHistory.userId
                        )
                        is CallHistory.TelvaViaCallHistory -> CallHistoryItem.Person(
                            loadedHistory.name,
                            loadedHistory.companyName,
                            loadedHistory.departmentTitle,
                            loadedHistory.resigned,
                            loadedHistory.telvaViaId
                        )
                        is CallHistory.TelephoneCallHistory -> CallHistoryItem.Simple(loadedHistory.displayText)
                        is CallHistory.UnknownCallHistory -> null
                    }
                    // This cannot fail while withheld rows are filtered above. If it did, the
                    // IllegalArgumentException would abort the whole page.
                    requireNotNull(callLogItem)
                    // Only a freshly built result is stored, and it is keyed by the full
                    // TelephoneDigits value, not by the digits string.
                    matchCache[number] = callLogItem
                    loadedHistory
                }
            }
        }
        timer.stop()
        return HistoryState.HistoriesLoaded(result, page.pagingParam)
    }

    /**
     * ANSWERED_EXTERNALLY counts as incoming. Voicemail, rejected and blocked calls are all
     * grouped with missed calls.
     */
    private fun Int.toCallType() = when (this) {
        CallLog.Calls.INCOMING_TYPE, CallLog.Calls.ANSWERED_EXTERNALLY_TYPE -> CallHistoryType.INCOMING
        CallLog.Calls.OUTGOING_TYPE -> CallHistoryType.OUTGOING
        CallLog.Calls.MISSED_TYPE, CallLog.Calls.VOICEMAIL_TYPE,
        CallLog.Calls.REJECTED_TYPE, CallLog.Calls.BLOCKED_TYPE -> {
            CallHistoryType.MISSED_CALL
        }
        else -> {
            // The raw int is put in the message so that reports show which provider value was
            // unmapped.
            val exception = IllegalArgumentException("call type gotten from content provider is unknown. The type int is $this ")
            // A failure while reporting is swallowed, so an unknown type still maps to UNKNOWN and
            // never interrupts loading the page.
            try {
                Firebase.crashlytics.recordException(exception)
            } catch (e: Throwable) {
                // reporting is best-effort; failures are ignored
            }
            CallHistoryType.UNKNOWN
        }
    }

    /**
     * The cached form of a match, one variant for each kind of non-withheld CallHistory. It leaves
     * out the call id, type, date and digits, since those are taken from each row when a cache hit
     * is rebuilt.
     */
    sealed class CallHistoryItem {
        data class Person(
            val name: Name,
            val companyName: String,
            val departmentTitle: DepartmentTitle,
            val isResigned: Boolean,
            val telvaViaId: TelvaViaId
        ) : CallHistoryItem()
        /**
         * The name is a plain String here, whereas Person uses Name, because each variant mirrors
         * the fields of the CallHistory it is built from and turned back into.
         */
        data class Colleague(val name: String, val departmentTitle: DepartmentTitle, val userId: UserId) : CallHistoryItem()
        data class Simple(val displayText: String) : CallHistoryItem()
    }
}
