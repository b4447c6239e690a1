/*
 * Keeps a local cache of business cards and answers lookups and searches against it. Most reads go
 * through the CardSyncFlow repository, and each returned row is mapped with
 * BizCardWithOwner.toTelvaVia. Free-text search instead builds raw SQL with bound arguments. Saves
 * turn a TelvaVia into a sync entity with precomputed search columns, plus optional owner, company
 * and department entities. Save and delete catch their own exceptions and report only those
 * outside network and cancellation types. A preferences flag, gated by a cache setting, records
 * whether cards are cached.
 */
package data.local

import android.content.SharedPreferences
import androidx.sqlite.db.SimpleSQLiteQuery
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.TelvaVia
import com.welrerio.domain.entity.TelvaViaSync
import com.welrerio.utility.AnonymizedException
import app.telvavia.db.CardSyncFlow
import app.telvavia.entity.BelongingDepartmentEntity
import app.telvavia.entity.TelvaViaSyncEntity
import app.telvavia.entity.CompanySyncEntity
import app.telvavia.entity.KanaTables
import app.telvavia.entity.OwnerSyncEntity
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import javax.net.ssl.SSLException
import relation.BizCardWithOwner
import telephone.TelephoneDigits

class TelvaViaLocalCache(
    val telvaViaRepository: CardSyncFlow,
    private val cacheSettingDataSource: CacheSettingPreferences,
    private val preferences: SharedPreferences
) {
    /**
     * Finds available cards of userId whose phone matches tel, using the same normalizeTel that
     * saveTelvaVia applies to the stored phone columns.
     */
    suspend fun findSyncedBizCards(
        userId: String,
        limit: Int,
        tel: TelephoneDigits
    ): List<TelvaViaSync> {
        val normalizedTel = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(tel.digits)
        // A number that normalizes to null or blank returns an empty list without querying the
        // repository.
        if (normalizedTel.isNullOrBlank()) return emptyList()
        // Only AVAILABLE entries are requested, at most limit rows.
        return telvaViaRepository.saveCard(userId, limit, normalizedTel, TelvaViaEntryStatus.AVAILABLE)
            .map { BizCardWithOwner.toTelvaVia(it) }
    }

    /**
     * Returns the cards of userId in the given statuses that match every keyword, newest
     * exchangeDate first, paged by limit and offset.
     */
    suspend fun searchBizCards(
        userId: String,
        limit: Int,
        offset: Int,
        statuses: Array<out TelvaViaEntryStatus>,
        query: String
    ): List<TelvaViaSync> {
        val keyWords = query.split(Pattern.compile("[\\s　]")).filter { !it.isBlank() }

        val sql = StringBuilder("SELECT * FROM TelvaViaSync WHERE ownerId = ? AND entryStatus IN (")
        // Arguments bind by position, so they are added in the same order as the ? marks: userId,
        // the statuses, six patterns per keyword, then limit and offset. Two statuses and two
        // keywords give 17 arguments.
        val args = mutableListOf<Any>(userId)
        for ((index, element) in statuses.withIndex()) {
            // A comma goes only between placeholders, so three statuses render as ?, ?, ?.
            if (index > 0) sql.append(", ")
            sql.append("?")
            args.add(element.name)
        }
        sql.append(") AND id IN (")
        for ((index, keyword) in keyWords.withIndex()) {
            // The normalized keyword is used only for the name and company patterns; email and the
            // three phone columns get the raw keyword.
            val queryKeyword = KanaTables.SearchKeyNormalizer.normalize(keyword)
            // These six patterns follow the order of the six LIKE clauses below. The first needs a
            // space right before the keyword; the others match anywhere in the column.
            val queryStringsForHeadMatch = arrayOf(
                "% $queryKeyword%",
                "%$queryKeyword%",
                "%$keyword%",
                "%$keyword%",
                "%$keyword%",
                "%$keyword%"
            )
            // 各検索ワードに一致する行(＝キーワードにヒットするビジカード)の id 群から AND 条件で絞り込む。
            // 各ワードの SELECT は INTERSECT で結ぶ。
            sql.append(
                """
            SELECT id FROM (
                SELECT * FROM TelvaViaSync
                WHERE (
                    forwardMatchNameForSearch LIKE ?
                    OR partialMatchCompanyForSearch LIKE ?
                    OR email LIKE ?
                    OR tel LIKE ?
                    OR secondTel LIKE ?
                    OR mobile LIKE ?
                )
            )
        """
            )
            args.addAll(queryStringsForHeadMatch)

            // No INTERSECT follows the last keyword, so the compound select ends on a subquery.
            if (index != keyWords.size - 1) {
                sql.append(" INTERSECT ")
            }
        }
        // Closes the id IN list opened above, then sorts and pages the result.
        sql.append(") ORDER BY exchangeDate DESC LIMIT ? OFFSET ?")
        args.addAll(listOf(limit, offset))

        val query = SimpleSQLiteQuery(sql.toString(), args.toTypedArray())
        // Hands the built query to deleteCard and maps each returned row.
        return telvaViaRepository.deleteCard(query).map { BizCardWithOwner.toTelvaVia(it) }
    }

    /**
     * Passes the status filter and paging straight to fetchCards; no keyword filtering happens
     * here.
     */
    suspend fun findBizCardsByStatuses(
        userId: String,
        limit: Int,
        offset: Int,
        statuses: Array<out TelvaViaEntryStatus>
    ): List<TelvaViaSync> =
        telvaViaRepository.fetchCards(
            userId,
            limit,
            offset,
            statuses,
        ).map { BizCardWithOwner.toTelvaVia(it) }

    /**
     * Passes the id to queryCards; failures are caught here and never reach the caller.
     */
    suspend fun deleteTelvaViaSync(telvaViaId: String) {
        try {
            telvaViaRepository.queryCards(telvaViaId)
        } catch (e: Exception) {
            // 通信系・キャンセル以外の失敗だけを匿名化して Crashlytics に送る
            if (e !is CancellationException && e !is ConnectException &&
                e !is UnknownHostException && e !is SSLException
            ) {
                // Wraps the failure under a fixed message before it is recorded.
                val anonymized = AnonymizedException.create("FireAndForget onError", e)
                // The inner guard means that a failure while reporting is swallowed as well.
                try {
                    Firebase.crashlytics.recordException(anonymized)
                    anonymized.toString()
                } catch (t: Throwable) {
                }
            }
        }
    }

    /**
     * Returns false whenever the cache setting forbids caching, whatever the stored flag says; the
     * flag reads false until it is first written.
     */
    fun hasCachedBizCards(): Boolean {
        val isAvailable = !cacheSettingDataSource.loadCacheSetting().forbidCache
        return isAvailable && preferences.getBoolean("KEY_HAS_CACHED_BIZ_CARDS", false)
    }

    suspend fun saveTelvaVia(
        entity: TelvaVia,
        hasImage: Boolean,
    ) {
        // Search columns are derived at save time. searchBizCards queries
        // forwardMatchNameForSearch and partialMatchCompanyForSearch. isResigned is always stored as
        // false.
        val normalizedTelvaVia = TelvaViaSyncEntity(
            id = entity.id,
            personId = entity.personId,
            companyId = entity.companyId,
            ownerId = entity.owner?.id,
            entryStatus = entity.entryStatus,
            lastUpdateTime = entity.lastUpdateTimeAsString,
            exchangeDate = entity.exchangeDate?.let { DateType.DateJp.format(it) },
            companyName = entity.companyName,
            companyNameReading = entity.companyNameReading,
            isResigned = false,
            departmentName = entity.departmentName,
            title = entity.title,
            firstName = entity.firstName,
            lastName = entity.lastName,
            firstNameReading = entity.firstNameReading,
            lastNameReading = entity.lastNameReading,
            tel = entity.tel,
            secondTel = entity.secondTel,
            email = entity.email,
            mobile = entity.mobile,
            url = entity.url,
            address = entity.address,
            groupKey = entity.groupKey,
            isEcardExchanged = hasImage,
            telForSearch = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(entity.tel),
            secondTelForSearch = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(entity.secondTel),
            mobileForSearch = TelvaViaSyncEntity.SearchTextUtils.normalizeTel(entity.mobile),
            forwardMatchNameForSearch = TelvaViaSyncEntity.SearchTextUtils.joinNames(entity.lastName, entity.firstName, entity.lastNameReading, entity.firstNameReading),
            partialMatchCompanyForSearch = TelvaViaSyncEntity.SearchTextUtils.joinCompanies(entity.companyName,  entity.companyNameReading),
        )
        // This is null when the card has no owner, and the company and department entities below
        // are then null too.
        val ownerEntity = entity.owner?.let {
            OwnerSyncEntity(
                id = it.id,
                name = it.name,
                email = it.email,
                subEmail = it.subEmail,
                companyId = it.company.id,
                departmentId = it.mainDepartment.id
            )
        }
        val companyEntity = entity.owner?.company?.let {
            CompanySyncEntity(
                id = it.id,
                name = it.name,
                domainName = it.domainName,
                country = it.country
            )
        }
        val departmentEntity = entity.owner?.mainDepartment?.let {
            BelongingDepartmentEntity(
                id = it.id,
                name = it.name,
                implicit = it.implicit
            )
        }
        // Same reporting rule as deleteTelvaViaSync: a failed save is not propagated.
        try {
            // The card and its three related entities are written in one call, and any of the
            // related ones may be null.
            telvaViaRepository.runSteps(
                normalizedTelvaVia,
                ownerEntity,
                companyEntity,
                departmentEntity
            )
        } catch (e: Exception) {
            // 通信系・キャンセル以外の失敗だけを匿名化して Crashlytics に送る
            if (e !is CancellationException && e !is ConnectException &&
                e !is UnknownHostException && e !is SSLException
            ) {
                val anonymized = AnonymizedException.create("FireAndForget onError", e)
                try {
                    Firebase.crashlytics.recordException(anonymized)
                    anonymized.toString()
                } catch (t: Throwable) {
                }
            }
        }
    }

    /** Stores the synced cards with their owners, companies and departments. */
    suspend fun storeBizCards(bizCards: List<TelvaViaSync>) = StoreBizCardsAction(bizCards, this).invoke()

    /** Deletes the cards the sync reported deleted. */
    suspend fun removeBizCards(telvaViaIds: List<String>) = telvaViaRepository.saveList(telvaViaIds)

    /** Marks whether the cards are cached (hasCachedBizCards reads it). */
    fun updateHasCachedBizCards(hasCached: Boolean) {
        // apply() changes the in-memory value at once and writes to disk asynchronously, so
        // hasCachedBizCards sees the new value immediately.
        preferences.edit().putBoolean("KEY_HAS_CACHED_BIZ_CARDS", hasCached).apply()
    }
}
