/*
 * Builds an AlertDialog from the scan-for-trees layout. The dialog can't be cancelled, and its
 * button passes an empty-string positive click to a TutorialListener, then hands scanHelper and
 * two string resources to storageTelemetry. The listener is resolved in onAttach, from the target
 * fragment first and the host activity second, and dropped in onDetach. scanHelper must be set
 * before the button is pressed.
 */
package app.onboarding

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.analytics.event.ActionDispatcher
import app.base.BaseDialogFragment
import com.welrerio.R

class RalveNorHost : BaseDialogFragment() {

    lateinit var scanHelper: ActionDispatcher
    lateinit var tutorialManager: TutorialManager

    var listener: TutorialDialogFragment.TutorialListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Copied to a local so that the is-check below can smart cast a stable value instead of
        // the property getter.
        val targetFragment = targetFragment
        if (targetFragment is TutorialDialogFragment.TutorialListener) {
            listener = targetFragment
        } else if (context is TutorialDialogFragment.TutorialListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false

        val view = this@RalveNorHost.activity.let {
            View.inflate(it, R.layout.dialog_scan_for_trees, null)
        }
        view.findViewById<View>(R.id.scan_for_trees_button).setOnClickListener {
            // The listener is notified before the telemetry call, and the click itself does not
            // dismiss the dialog.
            listener?.onPositiveClicked("")
            storageTelemetry(scanHelper, R.string.hidden_company_card_trees_account_scan_for_trees_button,
                R.string.hidden_company_card_trees_account_screen)
        }

        return AlertDialog.Builder(activity)
            .setView(view)
            .create()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
