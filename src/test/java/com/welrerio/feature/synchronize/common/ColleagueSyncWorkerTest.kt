/*
 * Runs the colleague-sync worker's doWork inside a Robolectric test application. Its injector
 * fills the worker with a use case built from real Room stores, one shared preferences file and
 * Retrofit APIs that talk to a backend seeded for each test. Each test gets a fresh database and
 * backend and runs the worker once for the INITIALIZE sync type. It then reads the synchronized
 * colleagues and the stored signed-in user back from the same stores the worker wrote through. A
 * cache setting that forbids caching leaves the colleague store empty, but the user is still
 * stored.
 */
package com.welrerio.feature.synchronize.common

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.AccountsApi
import api.FollowingApi
import api.UserApi
import api.testRetrofit
import app.account.AccountRepository
import app.location.LocaleSetting
import app.registry.SyncCursorStore
import backend.BackendServer
import com.google.android.gms.internal.measurement.RepositoryHolder
import com.welrerio.di.common.HasWorkerInjector
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import data.local.AccessTokenPreferences
import data.local.AccountLocalDataSource
import data.local.CacheSettingPreferences
import data.local.JaldeRioSetLocalDataSource
import data.local.MeLocalDataSource
import data.local.OptionHolder
import data.local.PerSameUserPreferences
import data.local.StorageMeDataSource
import data.local.SynchronizedUserLocalDataSource
import data.local.UserSessionStore
import feature.sync.common.ColleagueSyncUseCase
import feature.sync.common.NonFatalErrorReporter
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import me.MeRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.ColleagueRepository
import talladex.data.TallaDexRepositoryImpl

/** Fills the colleague-sync worker the way its graph injector would. */
class ColleagueSyncTestApplication : Application(), HasWorkerInjector {
    /**
     * Set by setUp before any worker is built; the default leaves a worker's fields untouched.
     */
    var fill: (ColleagueSyncWorker) -> Unit = {}
    /**
     * Every object handed to the injector is cast to ColleagueSyncWorker, so injecting anything
     * else throws ClassCastException.
     */
    override val androidInjector: AndroidInjector<Any> = AndroidInjector { fill(it as ColleagueSyncWorker) }
}

/** The colleague-sync worker's first run: the signed-in user and every colleague land in the Room store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ColleagueSyncTestApplication::class)
class ColleagueSyncWorkerTest {
    /**
     * ApplicationProvider returns the application that the Config annotation names, so the type
     * argument matches.
     */
    private val context = ApplicationProvider.getApplicationContext<ColleagueSyncTestApplication>()
    private val database = LocalDatabaseProvision.provideDatabase(context)
    private val preferences = context.getSharedPreferences("colleague-worker", Context.MODE_PRIVATE)
    private val cacheSetting = CacheSettingPreferences(preferences)
    /**
     * The use case writes colleagues into this instance and the tests count them here, so both
     * share this test's database.
     */
    private val colleagues = SynchronizedUserLocalDataSource(
        LocalDatabaseProvision.provideSynchronizedUserDao(database),
        LocalDatabaseProvision.provideUserBelongingDepartmentDao(database),
    )
    private val meStore = MeLocalDataSource(
        cacheSetting, StorageMeDataSource(preferences, LocalDatabaseProvision.provideMeDao(database)), UserSessionStore(),
        JaldeRioSetLocalDataSource(LocaleSetting, preferences), preferences,
    )
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val userId = backend.store.addAccount("hanako@example.com", "secret-5", "Hanako").userId
        val users = backend.store.table("users")
        // Three colleagues in one department; the first test expects exactly these three rows in
        // the store.
        for (i in 1..3) users["u$i"] = mutableMapOf("id" to "u$i", "name" to "Colleague $i", "udepartmentId" to "dep-1", "udepartmentName" to "Sales")
        val retrofit = testRetrofit(backend.store.issueToken(userId))
        val accountsApi = retrofit.create(AccountsApi::class.java)
        val useCase = ColleagueSyncUseCase(
            ColleagueRepository(retrofit.create(UserApi::class.java), cacheSetting, preferences), cacheSetting, RepositoryHolder(colleagues),
            MeRepositoryImpl(meStore, accountsApi),
            AccountRepository(AccessTokenPreferences(preferences), AccountLocalDataSource(preferences), accountsApi),
            SyncCursorStore(),
        )
        // Sets the fields the worker needs before doWork. The use case is built once per test
        // around this test's stores.
        context.fill = { worker ->
            worker.useCase = useCase
            worker.repository = TallaDexRepositoryImpl(retrofit.create(FollowingApi::class.java), PerSameUserPreferences(preferences), OptionHolder())
            worker.syncWorkerErrorLogger = NonFatalErrorReporter()
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        // Closing and then deleting the database file keeps one test's rows out of the next, since
        // each instance opens the same database name.
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    private fun runWorker(syncType: ColleagueSyncType): ListenableWorker.Result {
        // Only the request's input data is used; it becomes the worker's input below.
        val request = ColleagueSyncWorker.buildWorkRequest(syncType)
        val executor = Executors.newSingleThreadExecutor()
        // WorkManager is bypassed: the parameters are built by hand with a random id, no tags and
        // one single-thread executor for both background and task work. The progress and
        // foreground updaters throw, so a worker that calls them fails the test.
        val params = WorkerParameters(
            UUID.randomUUID(), request.workSpec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // doWork is called directly inside runBlocking, so the test thread waits for the result.
        return runBlocking { ColleagueSyncWorker(context, params).doWork() }
    }

    @Test
    fun theFirstRunStoresMeAndEveryColleague() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), runWorker(ColleagueSyncType.INITIALIZE))
        assertEquals(3, colleagues.fetchCount())
        assertEquals("Hanako", meStore.getMeNonNull().user.name)
    }

    @Test
    fun aForbiddenCacheSyncsOnlyMeAndNoColleague() = runBlocking {
        // With caching forbidden the run still succeeds and the user is stored, but no colleague
        // row is written.
        cacheSetting.updateCacheSetting(forbidCache = true)
        assertEquals(ListenableWorker.Result.success(), runWorker(ColleagueSyncType.INITIALIZE))
        assertEquals(0, colleagues.fetchCount())
        assertEquals("Hanako", meStore.getMeNonNull().user.name)
    }
}
