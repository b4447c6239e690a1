/*
 * Runs SyncCompleteUseCase with the AccountRepository from the application's AppComponent against
 * one BackendServer. The server is started once for the class with a single seeded account and
 * stopped after all tests. Each test builds a MeRepository over the component's default
 * preferences, optionally saves an access token, and runs the use case. It then checks the uuid
 * held by MeRepositoryHolder and the last synced time that AccountLocalDataSource reads back.
 * Because the server lives across tests, its request log and tables persist between them.
 */
package feature.sync.common

import androidx.test.core.app.ApplicationProvider
import app.di4.AppComponent
import app.location.LocaleSetting
import app.telvavia.db.MeDao
import app.telvavia.entity.MeEntity
import backend.BackendServer
import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.AccessToken
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import data.local.DeviceLoggingStore
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.StorageMeDataSource
import data.local.UserSessionStore
import kotlinx.coroutines.runBlocking
import me.MeRepositoryHolder
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The all-sync completion that SyncCompleteWorker runs: the object graph's AccountRepository
 * against the backend stand-in, the uuid kept in the signed-in user's store.
 */
@RunWith(RobolectricTestRunner::class)
class SyncCompleteUseCaseTest {
    /**
     * The component is taken from the application Robolectric creates and cast to AppComponent.
     */
    private lateinit var component: AppComponent
    private lateinit var meRepository: MeRepository

    companion object {
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = BackendServer.start()
            backend.store.addAccount("taro@example.com", "correct-horse", "Taro Yamada")
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = backend.stop()
    }

    @Before
    fun setUp() {
        component = ApplicationProvider.getApplicationContext<WelrerioApplication>()
            .componentHolder.generatedComponent() as AppComponent
        val preferences = component.defaultPreferencesProvider.get()
        // The uuid goes to the preferences store; the Room table behind the rest of Me is not in the build.
        val noRoom = object : MeDao() {
            override suspend fun validateMe(item: MeEntity): Int = error("not used")
            override suspend fun insertMe(item: MeEntity) = error("not used")
            override suspend fun persistCard(digest: String): MeEntity? = error("not used")
            override suspend fun validateCard(digest: String, timestamp: String) = error("not used")
            override suspend fun validateCardWithNote(digest: String, timestamp: String) = error("not used")
        }
        // The repository sits on the same default preferences the component provides, so the uuid
        // written through it can be read back by a new MeRepositoryHolder over the same
        // repository.
        meRepository = MeRepository(
            MeLocalDataSource(
                CacheSettingPreferences(preferences),
                StorageMeDataSource(preferences, noRoom),
                UserSessionStore(),
                JaldeRioSetLocalDataSource(LocaleSetting, preferences),
                preferences,
            )
        )
    }

    /**
     * Builds a new use case on each call, with DeviceLoggingStore over the same preferences;
     * runBlocking makes the test wait for execute to finish.
     */
    private fun runSyncComplete() = runBlocking {
        val preferences = component.defaultPreferencesProvider.get()
        SyncCompleteUseCase(component.accountRepositoryProvider.get(), MeRepositoryHolder(meRepository), DeviceLoggingStore(preferences))
            .execute()
    }

    /**
     * Reads the last synced time from the component's preferences at the moment of the call.
     */
    private fun lastSyncedTime() = AccountLocalDataSource(component.defaultPreferencesProvider.get()).getLastSyncedTime()

    @Test
    fun completingASyncStoresTheUuidTheBackendHoldsForTheUserAndTheSyncTime() {
        // The token is issued for the seeded account and saved in the preferences that the
        // component's AccountRepository is built around.
        val token = backend.store.issueToken(backend.store.accountByEmail("taro@example.com")!!.userId)
        AccessTokenPreferences(component.defaultPreferencesProvider.get()).saveAccessToken(AccessToken(token))

        runSyncComplete()

        // "user-1" is the id under which the uuid table is read; the test compares what the server
        // holds there with what was stored locally.
        val served = backend.store.table("userUuids").getValue("user-1")["userUuid"]
        assertEquals(served, MeRepositoryHolder(meRepository).currentUuid()?.userUuid)
        // The request log persists across tests, so the check only needs any matching GET made as
        // user-1.
        assertTrue(backend.requests.any { it.method == "GET" && it.path == "accounts/me/uuid" && it.userId == "user-1" })
        assertNotNull(lastSyncedTime().toDateTimeText())
    }

    @Test
    fun aFailedUuidFetchStoresNoUuidButKeepsTheSyncTime() {
        // Signed out: the backend refuses the request.
        runSyncComplete()

        // No uuid is stored when the fetch fails, yet the sync time is still written.
        assertNull(MeRepositoryHolder(meRepository).currentUuid())
        assertNotNull(lastSyncedTime().toDateTimeText())
    }
}
