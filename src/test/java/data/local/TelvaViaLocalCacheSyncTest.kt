/*
 * Checks TelvaViaLocalCache against the real Room database. Synced cards are stored, listed by
 * owner and status, matched by phone and by name reading, and removed. A separate has-cached flag
 * is kept in shared preferences and is subject to the cache setting, and the test sets that flag
 * itself after storing cards. close() closes and deletes the database after each test.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.BelongingDepartment
import com.welrerio.domain.entity.CompanySync
import com.welrerio.domain.entity.OwnerSync
import com.welrerio.domain.entity.TelvaViaSync
import data.LocalDatabaseProvision
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import telephone.TelephoneDigits

/** The card sync's store: synced cards kept in the Room cache with their owners, found again by status, phone and name. */
@RunWith(RobolectricTestRunner::class)
class TelvaViaLocalCacheSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val database = LocalDatabaseProvision.provideDatabase(context)
    private val preferences = context.getSharedPreferences("card-cache", Context.MODE_PRIVATE)
    private val cache = TelvaViaLocalCache(
        LocalDatabaseProvision.provideTelvaViaSyncDao(database), CacheSettingPreferences(preferences), preferences,
    )

    @After
    fun close() {
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    private val owner = OwnerSync(
        "owner-1", "Hanako Owner", "hanako@example.com", null,
        CompanySync("c-1", "Owner Co", "owner.example.com", "JP"), BelongingDepartment("d-1", "Sales", false),
    )

    /**
     * Builds an AVAILABLE card owned by owner-1 by default. lastName, reading and tel vary between
     * cards so the phone and name searches can tell them apart.
     */
    private fun sync(id: String, lastName: String, reading: String?, tel: String?, owner: OwnerSync? = this.owner) = TelvaViaSync(
        id, "person-$id", "company-$id", owner, TelvaViaEntryStatus.AVAILABLE, "2024-01-02T03:04:05+09:00", null,
        "Acme", null, false, "Sales", "Manager", lastName, "Taro", reading, null, tel, null, "$id@example.com", null,
        null, null, null, false,
    )

    @Test
    fun syncedCardsAreFoundByStatusPhoneAndNameUntilRemoved() = runBlocking {
        assertFalse(cache.hasCachedBizCards())
        // card-2 has no reading and no phone, so only card-1 can match the phone and name searches
        // below.
        cache.storeBizCards(listOf(sync("card-1", "Sato", "サトウ", "03-1234-5678"), sync("card-2", "Ito", null, null)))
        cache.updateHasCachedBizCards(true)
        assertTrue(cache.hasCachedBizCards())

        // Lists owner-1's cards that have AVAILABLE status, and both stored cards qualify.
        val all = cache.findBizCardsByStatuses("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE))
        assertEquals(setOf("card-1", "card-2"), all.map { it.id }.toSet())
        // The owner's company is read back together with the card.
        assertEquals("Owner Co", all.first { it.id == "card-1" }.owner!!.company.name)

        // The phone is given in international form with a +81 prefix and still matches the stored
        // 03-1234-5678.
        assertEquals(listOf("card-1"), cache.findSyncedBizCards("owner-1", 5, TelephoneDigits("+81 3-1234-5678")).map { it.id })
        assertEquals(
            listOf("card-1"),
            cache.searchBizCards("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE), "ｻﾄｳ").map { it.id },
        )

        cache.removeBizCards(listOf("card-1"))
        // After the removal, only card-2 remains in the same listing.
        assertEquals(listOf("card-2"), cache.findBizCardsByStatuses("owner-1", 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE)).map { it.id })
    }

    @Test
    fun aForbiddenCacheReportsNoCachedCards() {
        cache.updateHasCachedBizCards(true)
        // Forbidding the cache makes hasCachedBizCards report false even though the flag was just
        // set to true.
        CacheSettingPreferences(preferences).updateCacheSetting(forbidCache = true)
        assertFalse(cache.hasCachedBizCards())
    }
}
