/*
 * Runs the caller-cache sync worker against a backend holding one card for the signed-in user and
 * one for another user. The Room caller cache is seeded beforehand with a single entry. The test
 * application's injector fills the worker with the API, the cache data source and the cache
 * setting. Each test calls doWork once and then looks numbers up in the cache. A successful run
 * leaves only the user's card, a failed fetch keeps the seeded entry, and a forbidden cache keeps
 * the seeded entry and adds nothing.
 */
package com.welrerio.feature.synchronize.common

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import api.TelvaViaApi
import api.testRetrofit
import backend.BackendServer
import bizcardcaller.TelvaViaCallerLocalDataSource
import com.welrerio.di.common.HasWorkerInjector
import com.welrerio.domain.entity.TelvaViaCallerCache
import dagger.android.AndroidInjector
import data.LocalDatabaseProvision
import data.local.CacheSettingPreferences
import feature.sync.common.NonFatalErrorReporter
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Fills the caller-cache worker the way its graph injector does (TelvaViaCallerSyncWorkerInjector). */
class CallerSyncTestApplication : Application(), HasWorkerInjector {
    var fill: (TelvaViaCallerSyncWorker) -> Unit = {}
    /**
     * Each injected object is cast to TelvaViaCallerSyncWorker, so this fill hook suits only that
     * worker.
     */
    override val androidInjector: AndroidInjector<Any> = AndroidInjector { fill(it as TelvaViaCallerSyncWorker) }
}

/** The caller-cache sync: the user's cards from the server replace the cache that incoming numbers are looked up in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = CallerSyncTestApplication::class)
class TelvaViaCallerSyncWorkerTest {
    private val context = ApplicationProvider.getApplicationContext<CallerSyncTestApplication>()
    private val database = LocalDatabaseProvision.provideDatabase(context)
    /**
     * Seeded in setUp and read by each test. The worker gets this same instance, so the lookups
     * see its writes.
     */
    private val callers = TelvaViaCallerLocalDataSource(LocalDatabaseProvision.provideTelvaViaCallerCacheDao(database))
    private val cacheSetting = CacheSettingPreferences(context.getSharedPreferences("caller-sync", Context.MODE_PRIVATE))
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        val userId = backend.store.addAccount("hanako@example.com", "secret-5", "Hanako").userId
        val cards = backend.store.table("bizCards")
        cards["card-1"] = mutableMapOf("userId" to userId, "lastName" to "Sato", "companyName" to "Acme", "tel" to "0312345678")
        // Owned by another user, so its number must not reach the cache.
        cards["card-2"] = mutableMapOf("userId" to "someone-else", "lastName" to "Ito", "tel" to "0399998888")
        val api = testRetrofit(backend.store.issueToken(userId)).create(TelvaViaApi::class.java)
        context.fill = { worker ->
            worker.telvaViaApi = api
            worker.telvaViaCallerLocalDataSource = callers
            worker.cacheSettingLocalDataSource = cacheSetting
            worker.syncWorkerErrorLogger = NonFatalErrorReporter()
        }
        // The seeded entry with number 0311112222 shows whether a run replaced the cache or left
        // it alone.
        runBlocking {
            callers.saveTelvaViaCallerCaches(listOf(TelvaViaCallerCache("old", "p0", null, null, "Old", null, "0311112222", null, null, null)))
        }
    }

    @After
    fun tearDown() {
        backend.stop()
        database.close()
        context.deleteDatabase(LocalDatabaseProvision.DATABASE_NAME)
    }

    private fun runWorker(): ListenableWorker.Result {
        val executor = Executors.newSingleThreadExecutor()
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> throw UnsupportedOperationException() },
            ForegroundUpdater { _, _, _ -> throw UnsupportedOperationException() },
        )
        // doWork is awaited in runBlocking with no WorkManager involved. The updaters throw if the
        // worker reports progress or moves to the foreground.
        return runBlocking { TelvaViaCallerSyncWorker(context, params).doWork() }
    }

    @Test
    fun theUsersCardsReplaceTheCallerCache() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertEquals(listOf("card-1"), callers.findByPhoneNumber("0312345678").map { it.id })
        assertEquals("Acme", callers.findByPhoneNumber("0312345678").single().companyName)
        // The seeded entry is gone, so the run replaced the cache rather than adding to it.
        assertTrue(callers.findByPhoneNumber("0311112222").isEmpty())
        assertTrue(callers.findByPhoneNumber("0399998888").isEmpty())
    }

    @Test
    fun aFailedFetchFailsTheWorkAndKeepsTheCache() = runBlocking {
        // Stopping the backend first makes the fetch fail.
        backend.stop()
        assertEquals(ListenableWorker.Result.failure(), runWorker())
        // The failure leaves the seeded entry in place.
        assertEquals(listOf("old"), callers.findByPhoneNumber("0311112222").map { it.id })
    }

    @Test
    fun aForbiddenCacheSucceedsWithoutSyncing() = runBlocking {
        // With caching forbidden the run succeeds, yet card-1 is not cached and the seeded entry
        // is kept.
        cacheSetting.updateCacheSetting(forbidCache = true)
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertTrue(callers.findByPhoneNumber("0312345678").isEmpty())
        assertEquals(listOf("old"), callers.findByPhoneNumber("0311112222").map { it.id })
    }
}
