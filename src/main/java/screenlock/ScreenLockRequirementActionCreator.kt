package screenlock

import app.handlers.PasscodeLock
import app.navigation2.LockState
import data.local.PrivacySettingLocalDataSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lockrequirement.ScreenLockRequirement
import screeninstance.Dispatcher

/**
 * Works out, off the main thread, what the passcode lock asks before the screen goes on, and
 * dispatches it to [ScreenLockRequirementEventStore].
 */
class ScreenLockRequirementActionCreator(
    val dispatcher: Dispatcher,
    val coroutineScope: CoroutineScope,
    val privacySettingLocalDataSource: PrivacySettingLocalDataSource,
    val passcodeLock: PasscodeLock,
) {

    /** Resigns the lock where none is set or it was passed already; otherwise asks for it. */
    fun dismiss() {
        coroutineScope.launch(Dispatchers.IO) {
            val requirement = when (privacySettingLocalDataSource.getLockState()) {
                LockState.NONE -> ScreenLockRequirement.RESIGNED
                LockState.PASSCODE_LOCK ->
                    if (passcodeLock.isUnlocked) ScreenLockRequirement.RESIGNED
                    else ScreenLockRequirement.NEED_REAUTHENTICATION
                LockState.FORCE_PASSCODE_LOCK_SETTING -> ScreenLockRequirement.NEED_REVERIFICATION
            }
            dispatcher.dispatch(ScreenLockRequirementAction(requirement))
        }
    }
}
