/*
 * Records, as a WorkManager step, the time when the sync of everything except colleagues finished.
 * The time goes under the KEY_LAST_SYNCED_TIME_EXCEPT_COLLEAGUE user preference, which
 * SyncCoordinator passes to SYNCHRONIZE card requests.
 */
package com.welrerio.feature.synchronize.common

import android.content.Context
import androidx.work.WorkerParameters
import app.account.AccountRepository
import com.welrerio.di.common.DaggerCoroutineWorker
import com.welrerio.domain.constant.DateType
import data.local.AccountLocalDataSource
import java.util.Date
import javax.inject.Inject
import preference.PreferenceHelper

/**
 * 同僚の同期を除いたデータの同期完了ワーカー
 */
class SyncExceptColleagueCompleteWorker(
    context: Context,
    params: WorkerParameters
) : DaggerCoroutineWorker(context = context, params = params) {

    @Inject
    lateinit var accountRepository: AccountRepository

    override suspend fun doWorkAfterInject(): Result {
        // Taken when this step runs, after the earlier steps of its chain. The formatting here and
        // the parsing in SyncCoordinator both use DateTimeWithZone.
        val nowTime = Date()
        // The cast throws ClassCastException, failing the work, if the repository was not built
        // over an AccountLocalDataSource.
        val localDataSource = accountRepository.accountSource as AccountLocalDataSource
        val syncedTime = DateType.DateTimeWithZone.format(nowTime)
        PreferenceHelper.putString(localDataSource.userPreferences, "KEY_LAST_SYNCED_TIME_EXCEPT_COLLEAGUE", syncedTime)
        return Result.success()
    }

    class Factory
}
