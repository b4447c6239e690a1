package app.signout

import android.widget.Toast
import signout.SignOutRequest as SignOutEvent
import com.welrerio.R
import com.welrerio.domain.entity.SignOutCause
import com.welrerio.feature.signout.SignOutNavigator
import event.Action
import event.ApiClient as EventBus
import app.location.LocationCallback

/**
 * Reacts only to SignOutEvent; every other action from the bus is ignored.
 */
class SignOutCauseHandler : EventBus.EventListener {
    var view: SignOutNavigator? = null

    override fun onEvent(event: Action) {
        if (event is SignOutEvent) {
            view?.let {
                // Most causes show a toast and open sign-out; CacheSettingChanged and
                // IpAddressRejected open it without a toast.
                when (val cause = event.cause) {
                    is SignOutCause.CacheSettingChanged -> it.openSignOut(cause)
                    is SignOutCause.ForceVersionUp -> {
                        Toast.makeText(it.activity, R.string.error_http_precon_failed_error_text, Toast.LENGTH_SHORT).show()
                        it.openSignOut(cause)
                    }
                    is SignOutCause.InvalidAccessToken -> {
                        Toast.makeText(it.activity, R.string.error_http_unauthorized_error_text, Toast.LENGTH_SHORT).show()
                        it.openSignOut(cause)
                    }
                    is SignOutCause.ExpiredPassword -> {
                        val activity = it.activity
                        // An activity implementing LocationCallback handles password expiry itself
                        // instead of being signed out.
                        if (activity is LocationCallback) {
                            activity.onResult()
                        } else {
                            Toast.makeText(it.activity, R.string.error_http_unauthorized_error_text, Toast.LENGTH_SHORT).show()
                            it.openSignOut(cause)
                        }
                    }
                    is SignOutCause.NoPermissionToUseApp -> {
                        Toast.makeText(it.activity, R.string.sign_in_alert_message_no_permission_error_text, Toast.LENGTH_LONG).show()
                        it.openSignOut(cause)
                    }
                    is SignOutCause.IpAddressRejected -> it.openSignOut(cause)
                    // WrongPassCodeSeveralTimes shows nothing and does not open sign-out here.
                    SignOutCause.WrongPassCodeSeveralTimes -> {}
                    is SignOutCause.MultiFactorAuthSettingRequired -> {
                        Toast.makeText(it.activity, R.string.error_logout_because_setting_changed_by_administrator_text, Toast.LENGTH_SHORT).show()
                        it.openSignOut(cause)
                    }
                }
            }
            // Cleared after every SignOutEvent, even with no navigator, so one attached navigator
            // handles at most one event.
            view = null
        }
    }
}
