/*
 * Decides which update action to dispatch after onboarding tutorials are done. createActions first
 * dispatches Later while any applicable tutorial is incomplete. It then waits for the update info
 * task from inAppUpdateStore and compares the available version code with the version stored in
 * the repository. It dispatches Downloaded, ShowDialog or NoUpdate, each wrapped in
 * InAppUpdateAction for InAppUpdateViewModel. The ShowDialog launcher reads this creator's
 * inAppUpdateStore to start the flow later.
 */
package app.inappupdate2

import android.net.ConnectivityManager
import app.binding.VersionChecker
import app.ralmetor.AppContextHolder
import app.flux.Dispatcher
import app.flux.DismissCoachMarkAction
import app.handlers.SharedPreferencesHolder
import app.inappupdate.InAppUpdateDataSource
import app.inappupdate.InAppUpdateInfo
import app.inappupdate.InAppUpdateInfoCallback
import app.update.action.UpdateAction
import app.repository.VersionRepository
import app.settings.companysetting.CompanySettingRepository
import app.onboarding.TutorialManager
import com.welrerio.domain.entity.CompanySetting
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal class InAppUpdateActionCreator(
    override val dispatcher: Dispatcher,
    override val coroutineScope: CoroutineScope,
    val inAppUpdateStore: InAppUpdateDataSource,
    private val applicationContext: AppContextHolder,
    private val inAppUpdateRepository: VersionRepository,
    private val versionChecker: VersionChecker,
    private val settingsStore: CompanySettingRepository,
    private val tutorialManager: TutorialManager
) : DismissCoachMarkAction() {

    /**
     * Each gate dispatches Later and returns, so the update check runs only once WELCOME is
     * completed and each feature-dependent tutorial is completed too. These are
     * PHONE_APPLI_PEOPLE_DIALOG when the company setting enables it, PHONE_CALL_SETTING when
     * caching is not forbidden, and HOME_RENEWAL_DIALOG when home renewal is enabled.
     */
    override suspend fun createActions() {
        if (!tutorialManager.isCompleted(TutorialManager.TutorialType.WELCOME)) {
            dispatchInAppUpdateActions()
            return
        }
        if (tutorialManager.companySettingStore.getSetting().phoneAppliPeopleEnabled) {
            if (!tutorialManager.isCompleted(TutorialManager.TutorialType.PHONE_APPLI_PEOPLE_DIALOG)) {
                dispatchInAppUpdateActions()
                return
            }
        }
        if (!tutorialManager.cacheSettingStore.getSetting().forbidCache) {
            if (!tutorialManager.isCompleted(TutorialManager.TutorialType.PHONE_CALL_SETTING)) {
                dispatchInAppUpdateActions()
                return
            }
        }
        if (tutorialManager.homeRenewalSetting.enabled.get()) {
            if (!tutorialManager.isCompleted(TutorialManager.TutorialType.HOME_RENEWAL_DIALOG)) {
                dispatchInAppUpdateActions()
                return
            }
        }
        // Suspends until the callback resumes the continuation. Cancelling the calling scope
        // cancels the wait.
        // A failed request resumes with null and ends the check with no update.
        val inAppUpdateInfo = suspendCancellableCoroutine<InAppUpdateInfo?> { continuation ->
            val infoTask = inAppUpdateStore.source.appUpdateInfo
            infoTask.addOnSuccessListener(InAppUpdateInfoCallback(continuation)::invoke)
            infoTask.addOnFailureListener { continuation.resume(null) }
        } ?: run {
            dispatcher.dispatch(InAppUpdateAction(UpdateAction.NoUpdate))
            return
        }
        // With no stored version, a version the checker reports as newer is enough. With a stored
        // version, the available code must also have a higher major, or an equal major and a
        // higher minor. For example, available 3.2 over stored 3.1 counts, but available 3.1 over
        // stored 3.1 does not, even if the checker reports an update.
        val storedVersionCode = inAppUpdateRepository.getVersion()
        val hasNewerVersion = if (storedVersionCode == null) {
            versionChecker.isUpdateAvailable(inAppUpdateInfo.availableVersionCode)
        } else {
            if (!versionChecker.isUpdateAvailable(inAppUpdateInfo.availableVersionCode)) {
                false
            } else {
                // Newer major or minor version than the stored one
                inAppUpdateInfo.availableVersionCode.majorVersion() > storedVersionCode.majorVersion() ||
                        (inAppUpdateInfo.availableVersionCode.majorVersion() == storedVersionCode.majorVersion() &&
                        inAppUpdateInfo.availableVersionCode.minorVersion() > storedVersionCode.minorVersion())
            }
        }
        // Downloaded wins over every other outcome: a downloaded newer update is offered whatever
        // the prompt setting, flexible-update availability or network type.
        if (inAppUpdateInfo.isAppUpdateDownloaded && hasNewerVersion) {
            dispatcher.dispatch(
                InAppUpdateAction(
                    UpdateAction.Downloaded(
                        SharedPreferencesHolder(17, this),
                    ),
                ),
            )
        } else if (!CompanySetting.SmartphoneApplicationSetting(
                settingsStore.shareSettingDataSource.preference.getBoolean("KEY_SHOULD_PROMPT_UPDATE", false)
            ).shouldPromptUpdate ||
            !inAppUpdateInfo.isFlexibleUpdateAvailable ||
            !hasNewerVersion ||
            (applicationContext.context.getSystemService("connectivity") as ConnectivityManager).isActiveNetworkMetered()
        ) {
            // NoUpdate follows if any of these holds: the stored preference does not ask to prompt
            // (false when absent), no flexible update is offered, the version is not newer, or the
            // active network is metered.
            dispatcher.dispatch(InAppUpdateAction(UpdateAction.NoUpdate))
        } else {
            // With the stored version cleared, the next check falls back to the checker alone
            // until a version is stored again.
            inAppUpdateRepository.clearVersion()
            dispatcher.dispatch(
                InAppUpdateAction(
                    UpdateAction.ShowDialog(InAppUpdateFlowLauncher(this)),
                )
            )
        }
    }

    /** Runs the check ([createActions]) in the background; the home tab calls it once its feed is scrolled. */
    fun checkForUpdate() = execute()

    /**
     * Later is also the value InAppUpdateViewModel starts with.
     */
    private fun dispatchInAppUpdateActions() {
        dispatcher.dispatch(InAppUpdateAction(UpdateAction.Later))
    }
}
