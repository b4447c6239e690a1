/*
 * Shows a popup that can't be cancelled and closes from its close button. Every dismissal marks
 * the home renewal tutorial as complete, then notifies the host activity if it implements
 * AppealListener. The listener is picked up in onAttach and cleared in onDetach. tutorialManager
 * must be assigned before the dialog is dismissed.
 */
package app.onboarding

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import app.base.BaseDialogFragment
import app.binding.popup.PopupBinding
import app.toolbar.setDialogHorizontalMargin

class AppealDialogFragment : BaseDialogFragment() {

    var listener: AppealListener? = null
    lateinit var tutorialManager: TutorialManager

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is AppealListener) {
            listener = context
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = PopupBinding.inflate(LayoutInflater.from(context))
        view.closeButton.setOnClickListener {
            dismiss()
        }
        // With cancelling off, back presses and outside touches leave the dialog open, so the user
        // closes it with the close button.
        isCancelable = false

        return super.onCreateDialog(savedInstanceState).apply {
            setContentView(view.root)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setDialogHorizontalMargin(20.0f)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Reading the lateinit tutorialManager here throws if it was never set.
        tutorialManager.complete(TutorialManager.TutorialType.HOME_RENEWAL_DIALOG)
        listener?.onAppealDismissed()
        super.onDismiss(dialog)
    }

    interface AppealListener {
        fun onAppealDismissed()
    }
}
