/*
 * Checks MeRepository over a MeLocalDataSource built from real shared preferences and an in-memory
 * MeDao fake. It covers reading a saved user after the memory cache is cleared, updating the name,
 * and the forbid-cache setting. The same StorageMeDataSource is handed to the repository and also
 * used directly by the tests to save, clear and rename. As a result, the tests and the repository
 * share one storage and one rows map.
 */
package data.local

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity
import com.welrerio.domain.constant.AccountEdition
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.Uuid
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The signed-in user as MeRepository hands it out: the stored row through the memory cache, or memory alone. */
@RunWith(RobolectricTestRunner::class)
class MeRepositoryTest {
    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("me-test", Context.MODE_PRIVATE)

    /** The Me table by id, as the generated DAO's SQL keeps it. */
    private val rows = mutableMapOf<String, MeEntity>()
    /**
     * validateMe replaces an existing row and returns 1, or returns 0 when no row has that id.
     */
    private val meDao = object : MeDao() {
        override suspend fun validateMe(item: MeEntity): Int = if (rows.containsKey(item.id)) 1.also { rows[item.id] = item } else 0
        override suspend fun insertMe(item: MeEntity) { rows[item.id] = item }
        // The passed value is used as the row id for lookups.
        override suspend fun persistCard(digest: String): MeEntity? = rows[digest]
        override suspend fun validateCard(digest: String, timestamp: String) {
            rows[digest]?.let { rows[digest] = it.copy(lastImageUpdateTimeString = timestamp) }
        }
        override suspend fun validateCardWithNote(digest: String, timestamp: String) {
            // This fake writes its second argument into the row's name column.
            rows[digest]?.let { rows[digest] = it.copy(name = timestamp) }
        }
    }
    private val storage = StorageMeDataSource(preferences, meDao)
    private val repository = MeRepository(
        MeLocalDataSource(
            CacheSettingPreferences(preferences), storage, UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, preferences), preferences,
        ),
    )
    private val me = Me(
        SynchronizedMe(
            "user-1", "Aoi", "aoi@example.com", "company-1", "Example", null, "JP",
            "dept-1", "Sales", null, null, AccountEdition.SMARTPHONE, null,
        ),
    )

    @Test
    fun aSavedUserIsReadBackAfterTheMemoryCacheIsCleared() = runBlocking {
        storage.saveMe(me)
        // Clearing the storage's memory cache means the read below must come from the stored row.
        storage.clear()

        assertEquals(me, repository.getMeOrNull())
        // Exactly one row was stored, and its key is the user's id.
        assertEquals("user-1", rows.keys.single())
    }

    @Test
    fun aNameUpdateReachesTheStoredRowAndTheCache() = runBlocking {
        storage.saveMe(me)
        storage.updateUserName("Aoi Sato")

        assertEquals("Aoi Sato", repository.getMeNonNull().user.name)
        assertEquals("Aoi Sato", rows.getValue("user-1").name)
    }

    @Test
    fun withCachingForbiddenOnlyTheMemoryStoreIsRead() = runBlocking {
        storage.saveMe(me)
        CacheSettingPreferences(preferences).updateCacheSetting(forbidCache = true)

        // With caching forbidden, the repository reads only the memory store. That store holds
        // nothing here, so the user saved through StorageMeDataSource is not seen and the result
        // is null.
        assertNull(repository.getMeOrNull())
    }

    @Test
    fun withCachingForbiddenClearingTheMemoryStoreDropsTheToken() {
        CacheSettingPreferences(preferences).updateCacheSetting(forbidCache = true)
        // While caching is forbidden, currentSource() returns the memory-only store, and both the
        // Uuid save and the clear go to it.
        repository.currentSource().saveUuid(Uuid("uuid-1"))
        repository.currentSource().clear()

        // After clear(), the memory store gives no access token.
        assertNull(repository.currentSource().getAccessToken())
    }
}
