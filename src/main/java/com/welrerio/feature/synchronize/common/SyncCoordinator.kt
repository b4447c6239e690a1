/*
 * Runs the signed-in user's background sync through WorkManager and does the remote
 * fetch-and-store steps for it. startInitialize enqueues a named chain of workers in a fixed
 * order. The other methods refresh the service setting, payment account and invitation, build
 * paged card fetches, and reload the user record. The KEY_LAST_SYNCED_TIME_EXCEPT_COLLEAGUE
 * preference is shared with SyncExceptColleagueCompleteWorker: that worker writes it, and the
 * SYNCHRONIZE paging reads it.
 */
package com.welrerio.feature.synchronize.common

import app.account.AccountRepository
import sk.ColleagueRepository
import app.payment.PaymentResultInterceptor
import app.registry.ServiceSettingRegistry
import androidx.work.ExistingWorkPolicy
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import io.reactivex.Single
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.AccountsApi
import api.InvitationApi
import api.PaymentAccountApi
import invitation.InvitationStore
import com.welrerio.domain.entity.Me
import com.welrerio.domain.entity.PaymentAccount
import com.welrerio.domain.entity.ServiceSetting
import com.welrerio.domain.entity.SynchronizedMe
import com.welrerio.domain.entity.User
import data.local.AccountLocalDataSource
import data.local.TelvaViaLocalCache
import data.local.MeRepository
import data.local.PaymentAccountStore
import data.local.PreferencesHolder
import data.local.ServiceSettingStore
import preference.PreferenceHelper
import companysetting.CompanySettingRepository
import syncstate.SyncStateStore

class SyncCoordinator(
    private val accountsApi: AccountsApi,
    private val settingRepository: AccountRepository,
    internal val accountLocalDataSource: AccountLocalDataSource,
    internal val telvaViaLocalDataSource: TelvaViaLocalCache,
    internal val colleagueRepository: ColleagueRepository,
    private val meLocalDataSource: MeRepository,
    private val syncStateStore: SyncStateStore,
    private val workManager: WorkManager,
    private val telvaViaSyncWorkerBuilder: TelvaViaSyncWorker.Builder,
    private val colleagueSyncWorkerFactory: ColleagueSyncWorker.ColleagueSyncScheduler,
    settingSyncWorker: SettingSyncWorker.SettingSyncWorkerCompanion,
    telvaViaCallerSyncWorker: TelvaViaCallerSyncWorker.EmptyMarker,
    syncCompleteWorker: SyncCompleteWorker.SyncCompleteWorkerCompanion,
    syncExceptColleagueCompleteWorker: SyncExceptColleagueCompleteWorker.Factory,
    initializeCompleteWorker: InitializeCompleteWorker.InitializeCompleteWorkerCompanion,
    internal val ownerSyncSource: CompanySettingRepository,
    private val serviceSettingStore: ServiceSettingRegistry,
    private val paymentAccountStore: PaymentResultInterceptor,
    private val invitationStore: InvitationStore
) {

    companion object {
        @JvmStatic
        suspend fun refreshAccountState(coordinator: SyncCoordinator) {
            // Each step fetches and stores before the next remote call. If a call throws, the
            // later steps are skipped, the values already stored stay, and the exception reaches
            // the caller.
            val setting: ServiceSetting = coordinator.accountsApi.getServiceSetting().item
            (coordinator.serviceSettingStore.localDataSource as ServiceSettingStore).saveServiceSetting(setting)

            // The casts here, and the ServiceSettingStore cast above, throw ClassCastException
            // when a store holds another implementation.
            val account: PaymentAccount = (coordinator.paymentAccountStore.paymentAccountApi as PaymentAccountApi).getPaymentAccount()
            val localDataSource = coordinator.paymentAccountStore.localDataSource as PaymentAccountStore
            PreferenceHelper.putBoolean(localDataSource.preferences, "key.payment.account.is.subscribed", account.isSubscribed)

            val invitationStore = coordinator.invitationStore
            val invitation = (invitationStore.invitationApi as InvitationApi)
                .getInvitationAvailability().availableInvitation
            val preferencesHolder = invitationStore.preferences as PreferencesHolder
            PreferenceHelper.putString(preferencesHolder.preferences, "key.available.invitation", invitation.name)
        }
    }

    /**
     * Enqueues the first sync of a signed-in user as one unique chain: settings, cards, callers,
     * the all-but-colleagues completion, colleagues, then the initialize completion. Nothing is
     * enqueued without a stored user; a chain already running is kept.
     */
    fun startInitialize() {
        val me = meLocalDataSource.getMeOrNull() ?: return
        val syncType = ColleagueSyncType.INITIALIZE
        // WorkManager starts each request only after the one before it succeeds, and a failure
        // marks the rest of the chain failed. So InitializeCompleteWorker runs only if every step,
        // colleagues included, succeeded. The last-synced time is written before the colleague
        // step, so it is kept even when the colleague sync fails.
        workManager.beginUniqueWork("initialize", ExistingWorkPolicy.KEEP, OneTimeWorkRequestBuilder<SettingSyncWorker>().build())
            .then(telvaViaSyncWorkerBuilder.setSyncType(syncType).setUserIdList(listOf(me.user.id)).build())
            .then(OneTimeWorkRequestBuilder<TelvaViaCallerSyncWorker>().build())
            .then(OneTimeWorkRequestBuilder<SyncExceptColleagueCompleteWorker>().build())
            .then(colleagueSyncWorkerFactory.buildWorkRequest(syncType))
            .then(OneTimeWorkRequestBuilder<InitializeCompleteWorker>().build())
            .enqueue()
    }

    /** The service setting, payment account and invitation refresh that closes a setting sync. */
    suspend fun syncServiceSettingAndPaymentAccountAndInvitationAvailability() = refreshAccountState(this)

    /**
     * The card sync's pages for the worker: every card of the users on INITIALIZE, the changes
     * since the last sync on SYNCHRONIZE (which needs a recorded last sync), both up to fromDate.
     */
    fun createTelvaViaSyncPaging(syncType: ColleagueSyncType, worker: TelvaViaSyncWorker, fromDate: ApiDate): TelvaViaSyncPaging {
        // The pager lambdas capture api and fromDate, so every page of one paging uses the same
        // end date.
        val api = worker.telvaViaSyncApi
        return when (syncType) {
            ColleagueSyncType.INITIALIZE -> TelvaViaSyncPaging { userIds, page, pageSize ->
                api.initializeBizCards(userIds, page, pageSize, fromDate).singleOrError()
            }
            // The stored time is read and parsed inside the lambda on each page request, so a
            // value written between pages is used by the next page.
            ColleagueSyncType.SYNCHRONIZE -> TelvaViaSyncPaging { userIds, page, pageSize ->
                val lastSynced = accountLocalDataSource.userPreferences
                    .getString("KEY_LAST_SYNCED_TIME_EXCEPT_COLLEAGUE", null)
                    ?.let { DateType.DateTimeWithZone.parse(it) }
                // A missing time is returned as a failed Single rather than thrown, so the error
                // reaches whoever subscribes to that page.
                if (lastSynced == null) {
                    Single.error(IllegalStateException("synchronize() must not be called when last synced time is null"))
                } else {
                    // singleOrError makes the Single fail unless the response stream emits exactly
                    // one item.
                    api.synchronizeBizCards(userIds, lastSynced, page, pageSize, fromDate).singleOrError()
                }
            }
        }
    }

    /**
     * The cast to User throws ClassCastException when the response item has another type, and
     * nothing is saved then.
     */
    suspend fun syncSelfUser() {
        val user = accountsApi.getUser().item as User
        val me = Me(SynchronizedMe.from(user))
        meLocalDataSource.currentSource().saveMe(me)
    }
}
