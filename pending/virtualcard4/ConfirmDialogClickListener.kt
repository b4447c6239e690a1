package virtualcard4

import android.content.DialogInterface
import android.content.Intent
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import com.welrerio.legacy.presentation.DispatchActivity

/**
 * config 0 relaunches the main screen from RegistrationConfirmFragment. Any other config calls
 * openMain on DispatchActivity.
 */
class ConfirmDialogClickListener(
    val config: Int,
    val viewModel: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (config) {
            0 -> {
                val fragment = viewModel as RegistrationConfirmFragment
                val router = fragment.router
                val newIntent = router.createMainLaunchIntent()
                // NEW_TASK together with CLEAR_TASK discards the current task, so Back cannot
                // return to the confirmation screen.
                newIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK.or(Intent.FLAG_ACTIVITY_CLEAR_TASK))
                fragment.startActivity(newIntent)
            }
            else -> {
                (viewModel as DispatchActivity).openMain()
            }
        }
    }
}
