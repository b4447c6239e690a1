/*
 * Builds the intent that opens the call history screen and shows a permission rationale dialog for
 * reading call logs. The dialog's cancel callback is forwarded to the caller.
 */
package callhistory

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.ui.common.ConfirmationListener
import app.ui.common.PermissionDialogFragment
import com.welrerio.R
import com.welrerio.feature.callhistory.CallHistoryActivity

class CallHistoryNavigator(private val context: Context) {

    fun createIntent(): Intent {
        return Intent(context, CallHistoryActivity::class.java)
    }

    fun showPermissionRationale(
        fragmentManager: FragmentManager,
        requestCode: Int,
        onNegativeButtonClicked: () -> Unit,
    ) {
        PermissionDialogFragment.Factory.create()
            .apply {
                // Writes into the arguments bundle the factory created; the message and both
                // button labels are passed as string resource ids.
                requireArguments().apply {
                    putInt("message.id", R.string.call_history_permission_request_call_logs_message)
                    putInt("positive.button.id", R.string.common_permission_dialog_positive_button_text)
                    putInt("negative.button.id", R.string.common_permission_dialog_negative_button_text)
                }
                // Only onCanceled is overridden here, so the caller's lambda runs when the dialog
                // is cancelled.
                listener = object : ConfirmationListener {
                    override fun onCanceled() {
                        onNegativeButtonClicked()
                    }
                }
            }.showWithRequestCode(fragmentManager, requestCode, true)
    }
}
