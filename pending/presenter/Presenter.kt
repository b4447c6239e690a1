package presenter

import android.os.Bundle
import app.onboarding.TutorialDialogFragment
import app.ui.common.MessageDialogFragment

/**
 * The camera screen's presenter: its confirm dialogs answer through [PresenterCallback].
 */
interface Presenter {

    /**
     * Told of a confirm dialog's answer by the dialog's tag: first as a whole, then as the
     * positive or the negative button.
     */
    interface PresenterCallback : MessageDialogFragment.ResultListener, TutorialDialogFragment.TutorialListener {
        fun onDialogClick(tag: String?, isPositive: Boolean, dialogData: Bundle?)
        fun onNegativeButtonClick(tag: String?)
        fun onPositiveButtonClick(tag: String?)

        override fun onResult(requestCode: String?, ok: Boolean, args: Bundle?) {
            onDialogClick(requestCode, ok, args)
            if (ok) onPositiveButtonClick(requestCode) else onNegativeButtonClick(requestCode)
        }

        // A tutorial's buttons answer as the positive and negative buttons.
        override fun onPositiveClicked(string: String?) = onPositiveButtonClick(string)

        override fun onNegativeClicked(string: String?) = onNegativeButtonClick(string)
    }
}
