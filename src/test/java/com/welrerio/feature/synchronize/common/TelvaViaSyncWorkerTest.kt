/*
 * Runs the card-sync worker's createWork against a backend holding five cards of the signed-in
 * user and one of another user, then checks what lands in the Room card cache. setUp builds a
 * Retrofit client that adds the user's bearer token to each request. It also builds a
 * SyncCoordinator wired to the same preferences file, database and WorkManager, and a fill hook
 * that hands these to the worker when the test application injects it. Each test runs the
 * INITIALIZE sync for the user's id, blocks until the worker's result, then queries the cache for
 * available cards. A stopped backend gives a failed result and an empty cache.
 */
package com.welrerio.feature.synchronize.common

import data.local.PrivacySettingLocalDataSource
import passcode.ItemSection
import passcode.PBKDF2PasswordDigest
import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.AccountsApi
import api.CompanySettingApi
import api.InvitationApi
import api.PaymentAccountApi
import api.TelvaViaSyncApi
import api.UserApi
import app.account.AccountRepository
import app.di5.ApiBaseUrlProvider
import app.location.LocaleSetting
import app.payment.PaymentResultInterceptor
import app.registry.ServiceSettingRegistry
import backend.BackendServer
import com.welrerio.di.common.HasWorkerInjector
import com.welrerio.domain.constant.TelvaViaEntryStatus
import companysetting.CompanySettingRepository
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.MeRepository
import data.local.PaymentAccountStore
import data.local.PreferencesHolder
import data.local.ServiceSettingStore
import data.local.StorageMeDataSource
import data.local.TelvaViaLocalCache
import data.local.UserSessionStore
import datasource.SyncResultLogger
import feature.sync.common.NonFatalErrorReporter
import invitation.InvitationStore
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import sk.ColleagueRepository
import syncstate.SyncStateStore
import util.JsonFactory

/** Fills the card-sync worker the way its graph injector would. */
class CardSyncTestApplication : Application(), HasWorkerInjector {
    var fill: (TelvaViaSyncWorker) -> Unit = {}
    /**
     * The injector casts each object to TelvaViaSyncWorker; any other target throws
     * ClassCastException.
     */
    override val androidInjector: AndroidInjector<Any> = AndroidInjector { fill(it as TelvaViaSyncWorker) }
}

/** The card sync's first run: the user's cards from the server land in the Room cache that the card search reads. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CardSyncTestApplication::class)
class TelvaViaSyncWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<CardSyncTestApplication>()
    private val database = LocalDatabaseProvision.provideDatabase(context)
    private val preferences = context.getSharedPreferences("card-sync", Context.MODE_PRIVATE)
    private val cacheSetting = CacheSettingPreferences(preferences)
    /**
     * Passed to the coordinator and read by the tests, so both see the same rows in this test's
     * database.
     */
    private val cards = TelvaViaLocalCache(LocalDatabaseProvision.provideTelvaViaSyncDao(database), cacheSetting, preferences)
    private lateinit var backend: BackendServer
    /**
     * Set in setUp from the new account. It is used both as the cards' owner and as the id the
     * worker syncs.
     */
    private lateinit var userId: String

    @Before
    fun setUp() {
        backend = BackendServer.start()
        userId = backend.store.addAccount("hanako@example.com", "secret-5", "Hanako").userId
        val held = backend.store.table("bizCards")
        for (i in 1..5) {
            // Numbers 03-1234-0001 to 03-1234-0005, all with company Acme.
            held["card-$i"] = mutableMapOf("userId" to userId, "lastName" to "Sato $i", "companyName" to "Acme", "tel" to "03-1234-000$i")
        }
        // Owned by another user, so the cache must not hold it.
        held["card-other"] = mutableMapOf("userId" to "someone-else", "lastName" to "Ito")
        val token = backend.store.issueToken(userId)
        // Each request gets the Authorization header with the token issued above.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().addHeader("Authorization", "Bearer $token").build())
        }.build()
        // The first test can pass only if requests to this base URL reach the started backend. The
        // RxJava2 adapter lets the APIs return Rx types.
        val retrofit = Retrofit.Builder().baseUrl(ApiBaseUrlProvider().name).client(client)
            .addConverterFactory(MoshiConverterFactory.create(JsonFactory.moshi()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        // WorkManager.getInstance below needs an initialized WorkManager, and initialize throws
        // when called twice in one process, hence the check.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val accountsApi = retrofit.create(AccountsApi::class.java)
        // One AccountLocalDataSource is shared by AccountRepository and the coordinator, so both
        // read the same account state.
        val accountLocal = AccountLocalDataSource(preferences)
        // The coordinator is built from real stores over the same preferences file and database.
        // The tests check only its effect on the card cache.
        val coordinator = SyncCoordinator(
            accountsApi, AccountRepository(AccessTokenPreferences(preferences), accountLocal, accountsApi), accountLocal, cards,
            ColleagueRepository(retrofit.create(UserApi::class.java), cacheSetting, preferences),
            MeRepository(
                MeLocalDataSource(
                    cacheSetting, StorageMeDataSource(preferences, LocalDatabaseProvision.provideMeDao(database)), UserSessionStore(),
                    JaldeRioSetLocalDataSource(LocaleSetting, preferences), preferences,
                ),
            ),
            SyncStateStore(), WorkManager.getInstance(context), TelvaViaSyncWorker.Builder(), ColleagueSyncWorker.ColleagueSyncScheduler,
            SettingSyncWorker.SettingSyncWorkerCompanion, TelvaViaCallerSyncWorker.EmptyMarker, SyncCompleteWorker.SyncCompleteWorkerCompanion,
            SyncExceptColleagueCompleteWorker.Factory(), InitializeCompleteWorker.InitializeCompleteWorkerCompanion,
            CompanySettingRepository(app.settings.companysetting.CompanySettingRepository(retrofit.create(CompanySettingApi::class.java),
                data.local.PreferencesHolder2(preferences), PrivacySettingLocalDataSource(preferences, preferences, PBKDF2PasswordDigest(ItemSection())),
                data.local.ContactSettingStore(preferences))), ServiceSettingRegistry(ServiceSettingStore(preferences)),
            PaymentResultInterceptor(retrofit.create(PaymentAccountApi::class.java), PaymentAccountStore(preferences)),
            InvitationStore(retrofit.create(InvitationApi::class.java), PreferencesHolder(preferences)),
        )
        // Fills the worker with the coordinator as its use case, a fresh API, the cache setting
        // and a scope on the default dispatcher.
        context.fill = { worker ->
            worker.syncUseCase = coordinator
            worker.syncResultLogger = SyncResultLogger()
            worker.telvaViaSyncApi = retrofit.create(TelvaViaSyncApi::class.java)
            worker.cacheSettingLocalDataSource = cacheSetting
            worker.coroutineScope = CoroutineScope(Dispatchers.Default)
            worker.syncWorkerErrorLogger = NonFatalErrorReporter()
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    private fun runWorker(userIds: List<String>): ListenableWorker.Result {
        // The INITIALIZE sync type and the user ids go into the request's input, which becomes the
        // worker's input data below.
        val request = TelvaViaSyncWorker.Builder().setSyncType(ColleagueSyncType.INITIALIZE).setUserIdList(userIds).build()
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand, bypassing WorkManager's scheduler. The progress and foreground updaters
        // throw if the worker calls them.
        val params = WorkerParameters(
            UUID.randomUUID(), request.workSpec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // createWork returns an Rx Single, and blockingGet holds the test thread until the
        // worker's result arrives.
        return TelvaViaSyncWorker(context, params).createWork().blockingGet()
    }

    @Test
    fun theUsersCardsAreCachedForTheCardSearch() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), runWorker(listOf(userId)))
        val cached = cards.findBizCardsByStatuses(userId, 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE))
        // The ids are compared as sets, so the order of the result does not matter. card-other,
        // owned by someone else, must be absent.
        assertEquals((1..5).map { "card-$it" }.toSet(), cached.map { it.id }.toSet())
        // A cached card carries its owner, here the signed-in user stored as Hanako.
        assertEquals("Hanako", cached.first().owner!!.name)
        assertTrue(cards.hasCachedBizCards())
    }

    @Test
    fun aFailedSyncFailsTheWorkAndCachesNothing() = runBlocking {
        // With the backend stopped the sync fails, and no card is written.
        backend.stop()
        assertEquals(ListenableWorker.Result.failure(), runWorker(listOf(userId)))
        assertTrue(cards.findBizCardsByStatuses(userId, 10, 0, arrayOf(TelvaViaEntryStatus.AVAILABLE)).isEmpty())
    }
}
