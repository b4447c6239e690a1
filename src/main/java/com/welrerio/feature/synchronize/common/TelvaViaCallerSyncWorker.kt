/*
 * Refreshes the locally stored caller cache from the API as a coroutine worker. If the cache
 * setting forbids caching, it succeeds without calling the API. Otherwise it fetches all callers,
 * converts them with createTelvaViaCallerCache and saves the result. Any other failure is reported
 * as non-fatal and ends the work as a failure.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import api.TelvaViaApi
import bizcardcaller.TelvaViaCallerLocalDataSource
import com.welrerio.di.common.DaggerCoroutineWorker
import com.welrerio.domain.entity.TelvaViaCallerCache
import datasource.CacheSettingLocalDataSource
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import feature.sync.common.NonFatalErrorReporter

/**
 * 名刺のCallerDataを更新用のWorker
 */
class TelvaViaCallerSyncWorker(
    context: Context,
    workerParameters: WorkerParameters
) : DaggerCoroutineWorker(context, workerParameters) {

    companion object EmptyMarker

    @Inject
    lateinit var telvaViaCallerLocalDataSource: TelvaViaCallerLocalDataSource
    @Inject
    lateinit var telvaViaApi: TelvaViaApi
    @Inject
    lateinit var cacheSettingLocalDataSource: CacheSettingLocalDataSource
    @Inject
    lateinit var syncWorkerErrorLogger: NonFatalErrorReporter

    override suspend fun doWorkAfterInject(): Result {
        val forbidCache = cacheSettingLocalDataSource.loadCacheSetting().forbidCache
        if (forbidCache) return Result.success()

        return try {
            val telvaViaCallers = telvaViaApi.getTelvaViaCallers()
            telvaViaCallerLocalDataSource.saveTelvaViaCallerCaches(
                TelvaViaCallerCache.createTelvaViaCallerCache(telvaViaCallers)
            )
            Result.success()
        } catch (e: Exception) {
            // Cancellation is rethrown so that a stopped worker ends as cancelled and is not
            // reported as a sync error.
            if (e is CancellationException) throw e
            syncWorkerErrorLogger.reportNonFatal("Syncing TelvaVia Caller failure", e)
            // Returning failure rather than retry means WorkManager does not run this request
            // again.
            Result.failure()
        }
    }

}
