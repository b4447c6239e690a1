/*
 * Runs the settings sync on the IO dispatcher and turns the SynchronizeState it returns into a
 * WorkManager result. The two specific failure states attach a reason string under KEY_ERROR, so
 * that whoever reads the work's output can tell them apart.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.welrerio.di.common.DaggerCoroutineWorker
import com.welrerio.domain.constant.SynchronizeFailedReason
import com.welrerio.domain.entity.SynchronizeState
import feature.sync.common.syncSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class SettingSyncWorker(
    context: Context,
    params: WorkerParameters,
) : DaggerCoroutineWorker(context, params) {

    @Inject
    lateinit var syncUseCase: SyncCoordinator

    override suspend fun doWorkAfterInject(): ListenableWorker.Result {
        // syncSettings is an extension on SyncCoordinator that suspends until the sync has
        // finished.
        val state = withContext(Dispatchers.IO) { syncUseCase.syncSettings() }
        return when (state) {
            SynchronizeState.Succeeded ->
                ListenableWorker.Result.success()

            // This failure carries no output data, so a reader of KEY_ERROR gets no reason for it.
            SynchronizeState.Failed ->
                ListenableWorker.Result.failure()

            // The reason is stored with toString() of the SynchronizeFailedReason constant, so
            // readers must compare against that same string.
            SynchronizeState.Failed.CacheSettingChanged -> {
                val data = Data.Builder()
                    .putString(
                        "KEY_ERROR",
                        SynchronizeFailedReason.CACHE_SETTING_CHANGED.toString(),
                    )
                    .build()
                ListenableWorker.Result.failure(data)
            }

            SynchronizeState.Failed.Expired -> {
                val data = Data.Builder()
                    .putString(
                        "KEY_ERROR",
                        SynchronizeFailedReason.EXPIRED.toString(),
                    )
                    .build()
                ListenableWorker.Result.failure(data)
            }

            // Running and Canceled are not expected once the sync has finished, so both throw
            // instead of producing a result.
            SynchronizeState.Running ->
                throw IllegalStateException("Setting sync finished but state is running")

            SynchronizeState.Canceled ->
                error("Setting sync finished but state is canceled")
        }
    }

    companion object SettingSyncWorkerCompanion
}
