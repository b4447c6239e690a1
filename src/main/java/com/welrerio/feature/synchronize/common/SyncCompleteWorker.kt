/*
 * Runs only the sync-complete use case as a WorkManager job and reports success once it returns.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.welrerio.di.common.DaggerCoroutineWorker
import feature.sync.common.SyncCompleteUseCase
import javax.inject.Inject

class SyncCompleteWorker(
    context: Context,
    params: WorkerParameters,
) : DaggerCoroutineWorker(context, params) {
    @Inject
    lateinit var syncCompleteUseCase: SyncCompleteUseCase

    override suspend fun doWorkAfterInject(): ListenableWorker.Result {
        // An exception from execute propagates out of the worker, and success is not returned.
        syncCompleteUseCase.execute()
        return ListenableWorker.Result.success()
    }

    companion object SyncCompleteWorkerCompanion
}
