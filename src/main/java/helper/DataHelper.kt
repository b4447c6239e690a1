/*
 * Shows a confirmation dialog over the given activity. The sign-out screen is started from the
 * router's intent only when the user picks the positive button; cancelling just closes the dialog.
 */
package helper

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import signout.SignOutModuleRouter

/**
 * Sign-out for screens that may hold unfinished input: the user confirms first.
 */
class DataHelper(private val signOutModuleRouter: SignOutModuleRouter) {

    fun promptSafeSignOut(activity: Activity) {
        // The router's intent is built inside the button's callback, so it is created only after
        // the tap, not when the dialog opens.
        AlertDialog.Builder(activity)
            .setMessage(R.string.force_passcode_setting_sign_out_confirm_text)
            .setPositiveButton(R.string.pin_code_input_logout_text) { _, _ ->
                activity.startActivity(signOutModuleRouter.createIntent(false, true))
            }
            .setNegativeButton(R.string.common_cancel_text, null)
            .show()
    }
}
