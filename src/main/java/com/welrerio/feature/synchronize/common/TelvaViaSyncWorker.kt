/*
 * Fetches business card sync data page by page and stores it, as an RxJava worker whose request is
 * made by the nested Builder. Builder writes the sync type name and an optional user ID list into
 * the input data, and runRxWork reads them back. When caching is allowed, runRxWork starts a
 * delayed coroutine that records a Crashlytics exception if the sync outlasts TIME_OUT_MILLIS. It
 * then builds a paging object from SyncUseCase, merges every page into one list of cards and one
 * list of deleted IDs, and stores both in a single call. The timeout job and the performance trace
 * end in doFinally, and SyncResultLogger saves the Result.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.ListenableWorker.Result
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import api.TelvaViaSyncApi
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.perf.metrics.Trace
import com.welrerio.di.common.DaggerRxWorker
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.TelvaViaSync
import datasource.CacheSettingLocalDataSource
import datasource.SyncResultLogger
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxCompletable
import com.welrerio.domain.entity.SyncResponseBody
import feature.sync.common.storeBizCards
import performance.startPerformanceTrace
import feature.sync.common.NonFatalErrorReporter

@Suppress("TooManyFunctions")
class TelvaViaSyncWorker(
    context: Context,
    params: WorkerParameters
) : DaggerRxWorker(context, params) {

    companion object {
        private const val KEY_SYNC_TYPE: String = "KEY_SYNC_TYPE"
        private const val KEY_USER_ID_LIST: String = "KEY_USER_ID_LIST"

        /**
         * Page size passed with the first page request.
         */
        private const val PAGING_COUNT: Int = 2000
        private const val CONTACTS_PAGING_PAGE_INDEX: Int = 1
        private const val TIME_OUT_MILLIS = 585_000L // 9分45秒
    }

    /**
     * setSyncType must be called before build(), which fails with a NullPointerException from !!
     * if it is missing; the user ID list is optional.
     */
    class Builder {

        private var userIdList: List<String>? = null
        private var syncType: ColleagueSyncType? = null

        fun setUserIdList(userIdList: List<String>?): Builder {
            this.userIdList = userIdList
            return this
        }

        fun setSyncType(syncType: ColleagueSyncType): Builder {
            this.syncType = syncType
            return this
        }

        /**
         * For example, type X with setUserIdList(listOf("a", "b")) stores X's name under
         * KEY_SYNC_TYPE and the array ["a", "b"] under KEY_USER_ID_LIST.
         */
        fun build(): OneTimeWorkRequest {
            val syncType = this.syncType!!
            val userIdList = this.userIdList

            return OneTimeWorkRequestBuilder<TelvaViaSyncWorker>()
                .setInputData(
                    workDataOf(
                        KEY_SYNC_TYPE to syncType.name,
                        // userListがnullの場合に格納されないようにする
                        *(userIdList?.let { arrayOf(KEY_USER_ID_LIST to it.toTypedArray()) }
                            ?: emptyArray())
                    )
                )
                .build()
        }
    }

    @Inject
    lateinit var syncUseCase: SyncUseCase
    @Inject
    lateinit var syncResultLogger: SyncResultLogger
    @Inject
    lateinit var telvaViaSyncApi: TelvaViaSyncApi
    @Inject
    lateinit var cacheSettingLocalDataSource: CacheSettingLocalDataSource
    /**
     * The timeout job runs in this injected scope, outside the Rx chain, so only the cancel in
     * doFinally stops it.
     */
    @Inject
    lateinit var coroutineScope: CoroutineScope
    @Inject
    lateinit var syncWorkerErrorLogger: NonFatalErrorReporter

    @Suppress("CyclomaticComplexMethod")
    override fun runRxWork(): Single<Result> {
        // When caching is forbidden, the worker succeeds without fetching, without starting the
        // timeout job and without saving a sync result.
        val forbidCache = cacheSettingLocalDataSource.loadCacheSetting().forbidCache
        if (forbidCache) {
            return Single.just(Result.success())
        }

        // 同期が制限時間を超えた場合にCrashlyticsへ記録する
        val timeoutLoggingJob = coroutineScope.launch(Dispatchers.Default) {
            // The cancel from doFinally ends the delay with CancellationException, and this catch
            // lets the job end quietly; the exception is recorded only if the full delay passes.
            try {
                delay(TIME_OUT_MILLIS)
                val exception = RuntimeException("Biz card sync time out: resumeCount; $runAttemptCount")
                try {
                    Firebase.crashlytics.recordException(exception)
                } catch (e: Throwable) {
                }
            } catch (e: CancellationException) {
            }
        }

        // A missing key, or a value that fromValue does not resolve, ends the work as a failure
        // before any request is made.
        val syncType: ColleagueSyncType = inputData.getString(KEY_SYNC_TYPE)
            ?.let { ColleagueSyncType.fromValue(it) }
            ?: return Single.just(Result.failure())

        // A request built with a null user ID list stores no key, and is read as an empty list.
        val userIdList: List<String> = inputData.getStringArray(KEY_USER_ID_LIST).orEmpty().toList()

        // One timestamp taken at the start is passed to the paging object, so every page of this
        // run uses the same fromDate.
        val fromDate = ApiDate(Date(), DateType.DateTimeWithZone)

        val startTraceStartMessage: String =
            "TelvaVia Sync Start: retryCount = $runAttemptCount, syncType = $syncType"

        try {
            // Wrapped so that a failing Crashlytics call does not stop the sync.
            Firebase.crashlytics.log(startTraceStartMessage)
        } catch (e: Throwable) {
        }
        val trace: Trace = startPerformanceTrace(startTraceStartMessage)

        val telvaViaSyncPaging = syncUseCase.createTelvaViaSyncPaging(syncType, this, fromDate)
        // The first page is requested with index 1 and size 2000. fetchNextPages receives that
        // result together with the same user IDs and returns the full list of pages, which is then
        // streamed one page at a time.
        return telvaViaSyncPaging.fetch(userIdList, CONTACTS_PAGING_PAGE_INDEX, PAGING_COUNT)
            .flatMap { telvaViaSyncs -> telvaViaSyncPaging.fetchNextPages(telvaViaSyncs, userIdList) }
            .flattenAsObservable { pages -> pages }
            .collectInto(Pair(ArrayList<TelvaViaSync>(), ArrayList<String>())) { (bizCards, telvaViaIds), page: SyncResponseBody ->
                bizCards.addAll(page.syncedBizCards)
                // A page with null deleted IDs adds none. For example, a page with three cards and
                // no deletions plus a page with two cards and ["x"] gives five cards and one
                // deleted ID.
                telvaViaIds.addAll(page.deletedTelvaViaIds.orEmpty())
            }
            .map { (bizCards, telvaViaIds) -> Pair(bizCards.toList(), telvaViaIds.toList()) }
            .flatMapCompletable { (bizCards, telvaViaIds) ->
                rxCompletable {
                    // The suspend store runs only once, after every page has been collected, so an
                    // error on any page means nothing is stored.
                    syncUseCase.storeBizCards(bizCards, telvaViaIds)
                }
            }
            .toSingleDefault(Result.success())
            .onErrorReturn { exception ->
                syncWorkerErrorLogger.reportNonFatal(
                    "Failed to sync card data. syncType = $syncType",
                    exception
                )
                // Errors from fetching or storing become failure, so the chain always emits a
                // Result and doOnSuccess logs failures as well as successes.
                Result.failure()
            }
            .doFinally {
                // doFinally also runs when the chain is disposed, for example when the work is
                // stopped, so the timeout job and the trace end in that case too.
                timeoutLoggingJob.cancel()
                trace.stop()
            }
            .doOnSuccess { result ->
                syncResultLogger.saveSyncResult(syncType, result)
            }
    }
}
