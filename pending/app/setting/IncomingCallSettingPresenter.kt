package app.setting

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.account.AccountRepository
import app.analytics.event.ActionDispatcher
import com.welrerio.legacy.presentation.setting.IncomingCallSettingActivity
import data.local.PhoneCallSettingStore
import io.reactivex.disposables.CompositeDisposable
import permission.InvitationInputModeProvider

/**
 * The incoming-call caller display setting, written from its callers: ResultHandler kind 8 runs the
 * checks when the switch is turned on, ViewStateHandler kind 8 takes the phone permission answer.
 */
class IncomingCallSettingPresenter(
    val activity: IncomingCallSettingActivity,
    val permissionRequester: InvitationInputModeProvider,
    val phoneCallSettingStore: PhoneCallSettingStore,
    val accountRepository: AccountRepository,
    val tracker: ActionDispatcher,
) {
    /** Subscriptions of the permission requests, released with the screen. */
    val disposables = CompositeDisposable()

    /** Whether the caller display may read the phone state and the call log. */
    fun hasPhonePermissions(): Boolean = PHONE_PERMISSIONS.all {
        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
    }

    private companion object {
        val PHONE_PERMISSIONS = arrayOf("android.permission.READ_PHONE_STATE", "android.permission.READ_CALL_LOG")
    }
}
