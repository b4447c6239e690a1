/*
 * Marks initialization as complete and then runs the sync-complete step, in that order, as a
 * WorkManager job.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.welrerio.di.common.DaggerCoroutineWorker
import feature.sync.common.InitializeCompleteUseCase
import feature.sync.common.SyncCompleteUseCase
import javax.inject.Inject

class InitializeCompleteWorker(
    context: Context,
    params: WorkerParameters,
) : DaggerCoroutineWorker(context, params) {
    @Inject
    lateinit var initializeCompleteUseCase: InitializeCompleteUseCase

    @Inject
    lateinit var syncCompleteUseCase: SyncCompleteUseCase

    override suspend fun doWorkAfterInject(): ListenableWorker.Result {
        // Runs before the sync-complete step; if it throws, syncCompleteUseCase is never called
        // and no success is returned.
        initializeCompleteUseCase.execute()
        syncCompleteUseCase.execute()
        // Success is returned only when both use cases return without throwing.
        return ListenableWorker.Result.success()
    }

    companion object InitializeCompleteWorkerCompanion
}
