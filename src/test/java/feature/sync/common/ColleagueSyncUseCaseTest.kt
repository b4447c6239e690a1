/*
 * Runs ColleagueSyncUseCase against an in-process BackendServer over Retrofit, and stores the
 * synced colleagues in a Room database through SynchronizedUserLocalDataSource. setUp seeds the
 * signed-in user plus 35 colleague rows and issues a token for that user. It then wires every
 * repository onto one SharedPreferences file and the one database. tearDown stops the server and
 * closes and deletes the database, so each test starts from an empty store.
 */
package feature.sync.common

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import api.AccountsApi
import api.UserApi
import api.testRetrofit
import app.account.AccountRepository
import app.location.LocaleSetting
import app.registry.SyncCursorStore
import backend.BackendServer
import com.google.android.gms.internal.measurement.RepositoryHolder
import data.LocalDatabaseProvision
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.StorageMeDataSource
import data.local.SynchronizedUserLocalDataSource
import data.local.UserSessionStore
import kotlinx.coroutines.runBlocking
import me.MeRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import sk.ColleagueRepository

/** The colleague sync: every page of the server's colleagues lands in the Room store; colleagues gone from the server are dropped. */
@RunWith(RobolectricTestRunner::class)
class ColleagueSyncUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * This database is built for each test instance and deleted again in tearDown.
     */
    private val database = LocalDatabaseProvision.provideDatabase(context)
    /**
     * One preferences file is shared by the cache settings, the Me store and the account data.
     */
    private val preferences = context.getSharedPreferences("colleague-sync", Context.MODE_PRIVATE)
    /**
     * The use case writes to this data source through RepositoryHolder, and the assertions read
     * from it.
     */
    private val colleagues = SynchronizedUserLocalDataSource(
        LocalDatabaseProvision.provideSynchronizedUserDao(database),
        LocalDatabaseProvision.provideUserBelongingDepartmentDao(database),
    )
    private lateinit var backend: BackendServer
    private lateinit var useCase: ColleagueSyncUseCase

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val userId = backend.store.addAccount("hanako@example.com", "secret-5", "Hanako").userId
        val users = backend.store.table("users")
        // The signed-in user's own row, with a department, is keyed as the backend's users table
        // expects.
        users[userId] = mutableMapOf("id" to userId, "name" to "Hanako", "udepartmentId" to "dep-1", "udepartmentName" to "Sales")
        // 35 colleagues: two pages of the sync.
        for (i in 1..35) {
            // Ids are zero-padded to two digits, so i = 7 gives "u07" with phone "+1
            // 650-555-0007". Even i go to dep-1 (Sales) and odd i go to dep-2 (Engineering), so
            // u07 lands in Engineering.
            val id = "u%02d".format(i)
            users[id] = mutableMapOf(
                "id" to id, "name" to "Colleague $i", "email" to "$id@example.com",
                "udepartmentId" to if (i % 2 == 0) "dep-1" else "dep-2", "udepartmentName" to if (i % 2 == 0) "Sales" else "Engineering",
                "tel" to "+1 650-555-%04d".format(i),
            )
        }
        // Every request made through this Retrofit carries the signed-in user's token.
        val retrofit = testRetrofit(backend.store.issueToken(userId))
        val cacheSetting = CacheSettingPreferences(preferences)
        val accountsApi = retrofit.create(AccountsApi::class.java)
        val meStore = MeLocalDataSource(
            cacheSetting, StorageMeDataSource(preferences, LocalDatabaseProvision.provideMeDao(database)), UserSessionStore(),
            JaldeRioSetLocalDataSource(LocaleSetting, preferences), preferences,
        )
        useCase = ColleagueSyncUseCase(
            ColleagueRepository(retrofit.create(UserApi::class.java), cacheSetting, preferences),
            cacheSetting,
            RepositoryHolder(colleagues),
            MeRepositoryImpl(meStore, accountsApi),
            AccountRepository(AccessTokenPreferences(preferences), AccountLocalDataSource(preferences), accountsApi),
            SyncCursorStore(),
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    @Test
    fun everyPageIsStoredAndColleaguesGoneFromTheServerAreDropped() = runBlocking {
        useCase.syncAllColleagues(0)
        // The users table holds 36 rows, including the signed-in user's own row, yet the store
        // ends with 35.
        assertEquals(35, colleagues.fetchCount())
        // The lookup uses the same phone text that was seeded for u07.
        val found = colleagues.findByPhone("+1 650-555-0007", "US", 5)
        assertEquals(listOf("u07"), found.map { it.id })
        assertEquals("Engineering", found.single().belongingDepartment.departmentName)

        // With u07 removed on the server, the next sync leaves 34 colleagues and the phone lookup
        // comes back empty.
        backend.store.table("users").remove("u07")
        useCase.syncAllColleagues(0)
        assertEquals(34, colleagues.fetchCount())
        assertTrue(colleagues.findByPhone("+1 650-555-0007", "US", 5).isEmpty())
    }

    @Test
    fun theSignedInUserIsFetchedAndStoredAsMe() = runBlocking {
        // syncMe returns the signed-in user with the name seeded for that account and a non-empty
        // id.
        val me = useCase.syncMe()
        assertEquals("Hanako", me.user.name)
        assertFalse(me.user.id.isEmpty())
    }
}
