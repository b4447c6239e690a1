package dialog

import androidx.fragment.app.Fragment
import app.ui.common.ProgressDialogController

/**
 * The card list's progress dialog: setting [isShowing] shows it while the list loads and dismisses
 * it after. The dialog is made on first use, for the fragment's view.
 */
class BizCardListDelegate(private val fragment: Fragment) {

    private val controller by lazy {
        ProgressDialogController(fragment.requireContext(), fragment.viewLifecycleOwner)
    }

    var isShowing: Boolean = false
        set(value) {
            field = value
            controller.setShowing(value)
        }
}
