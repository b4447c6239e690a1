/*
 * Runs the colleague sync as a WorkManager job whose sync type arrives in its input data, as
 * written by the companion's buildWorkRequest. Each run first refreshes the following count in the
 * repository, then branches on the cache setting: when caching is forbidden only the user's own
 * data may be synced, otherwise the full colleague sync runs while a timeout logger runs beside it
 * in the same coroutine scope. Failures of the full colleague sync become retries, and the attempt
 * cap together with the linear backoff limits how many runs happen.
 */
package com.welrerio.feature.synchronize.common

import app.analytics.event.ActionDispatcher
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.perf.FirebasePerformance
import com.welrerio.di.common.DaggerCoroutineWorker
import talladex.data.TallaDexRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import feature.sync.common.ColleagueSyncUseCase
import feature.sync.common.NonFatalErrorReporter
import feature.sync.common.logColleagueSyncTimeOut
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ColleagueSyncWorker(
    context: Context,
    params: WorkerParameters,
) : DaggerCoroutineWorker(context, params) {

    @Inject
    lateinit var useCase: ColleagueSyncUseCase

    @Inject
    lateinit var analytics: ActionDispatcher

    @Inject
    lateinit var repository: TallaDexRepositoryImpl

    @Inject
    lateinit var syncWorkerErrorLogger: NonFatalErrorReporter

    override suspend fun doWorkAfterInject(): ListenableWorker.Result {
        // runAttemptCount starts at 0, so attempts 0 to 3 do the work and the fifth run (count 4)
        // gives up with failure instead of retrying again.
        if (runAttemptCount > 3) {
            return ListenableWorker.Result.failure()
        }
        // A missing key or a name that fromName does not match fails at once, because the sync
        // type cannot be known.
        val typeString = inputData.getString(KEY_SYNC_TYPE)
            ?: return ListenableWorker.Result.failure()
        val syncType = ColleagueSyncType.fromName(typeString)
            ?: return ListenableWorker.Result.failure()

        return withContext(Dispatchers.Default) {
            // forceRefresh is always true here, so the in-memory count is reset before every run.
            refreshColleagues(forceRefresh = true)

            // When caching is forbidden the run goes only through syncMe, and neither the timeout
            // logger nor the colleague sync is started.
            if (useCase.cacheSettingPreferences.loadCacheSetting().forbidCache) {
                return@withContext syncMe(syncType)
            }

            val coroutineScope = this

            // The logger is a child of the withContext scope, and withContext waits for its
            // children, so the job is cancelled once syncColleagues returns; otherwise the result
            // could not be returned while the logger was still running.
            coroutineScope.launch(Dispatchers.Default) {
                this@ColleagueSyncWorker.logColleagueSyncTimeOut()
            }.let {
                syncColleagues(syncType).also { _ ->
                    if (it.isActive) {
                        it.cancel()
                    }
                }
            }
        }
    }

    private suspend fun refreshColleagues(forceRefresh: Boolean) {
        if (forceRefresh) {
            repository.resetCountOnMemory()
        }

        try {
            // A 403 from the server is swallowed, while any other HttpException, or any non-HTTP
            // exception, leaves refreshColleagues and ends doWorkAfterInject.
            repository.getFollowingCountAndStoreIfNeeded()
        } catch (e: HttpException) {
            when (e.code()) {
                403 -> {
                    // Forbidden is ignored so that the colleague sync goes on
                }
                else -> {
                    throw e
                }
            }
        }
    }

    private suspend fun syncMe(syncType: ColleagueSyncType): ListenableWorker.Result {
        return if (syncType == ColleagueSyncType.SYNCHRONIZE) {
            // キャッシュを利用しないユーザーは SYNCHRONIZE 時に自身の情報を同期しない
            ListenableWorker.Result.success()
        } else {
            // For every sync type except SYNCHRONIZE, the user's own data is synced, and any
            // throwable is reported and turned into a plain failure with no retry.
            try {
                useCase.syncMe()
                ListenableWorker.Result.success()
            } catch (e: Throwable) {
                syncWorkerErrorLogger.reportNonFatal("Syncing Me failure", e)
                ListenableWorker.Result.failure()
            }
        }
    }

    private suspend fun syncColleagues(syncType: ColleagueSyncType): ListenableWorker.Result {
        // This call sits outside the try, so an exception here leaves the worker rather than
        // becoming a retry.
        useCase.syncMe()
        // INITIALIZE always syncs; other types sync only when the last synced time says it is due,
        // and otherwise end as a failure.
        if (syncType == ColleagueSyncType.INITIALIZE || useCase.getLastSyncedTime().isTimeToStartColleagueSync()) {
            try {
                try {
                    Firebase.crashlytics.log(
                        "Colleague Sync Start: retryCount = $runAttemptCount, syncType = $syncType"
                    )
                } catch (e: Throwable) {
                    // A failed Crashlytics log is ignored
                }
                val metric = FirebasePerformance.startTrace("Colleague Sync Start: retryCount = $runAttemptCount, syncType = $syncType")
                // 同僚情報の同期
                useCase.syncAllColleagues(runAttemptCount)
                metric.stop()
                try {
                    Firebase.crashlytics.log(
                        "Colleague Sync Success: retryCount = $runAttemptCount, syncType = $syncType"
                    )
                } catch (e: Throwable) {
                    // A failed Crashlytics log is ignored
                }

                return ListenableWorker.Result.success()
            } catch (e: Throwable) {
                try {
                    Firebase.crashlytics.log(
                        "Colleague Sync Error: retryCount = $runAttemptCount, syncType = $syncType, error = ${e.message}",
                    )
                } catch (ex: Throwable) {
                    // A failed Crashlytics log is ignored
                }

                syncWorkerErrorLogger.reportNonFatal("Syncing Colleagues failure", e)

                // Retry reruns the worker after the linear backoff set in buildWorkRequest, until
                // the attempt cap above is reached.
                return ListenableWorker.Result.retry()
            }
        } else {
            return ListenableWorker.Result.failure()
        }
    }

    companion object ColleagueSyncScheduler {
        const val KEY_SYNC_TYPE = "KEY_SYNC_TYPE"

        fun buildWorkRequest(syncType: ColleagueSyncType): OneTimeWorkRequest {
            return OneTimeWorkRequestBuilder<ColleagueSyncWorker>().run {
                // With LINEAR and 10000 ms, WorkManager multiplies the delay by the attempt count,
                // so for example the third retry waits about 30 seconds.
                setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    10000L,
                    TimeUnit.MILLISECONDS,
                )

                setInputData(
                    Data.Builder()
                        .putString(KEY_SYNC_TYPE, syncType.name)
                        .build(),
                )
            }.build()
        }
    }
}
