package dialog

import android.content.DialogInterface
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment

/**
 * The OK button of the confirm screen's cancel alert: the user leaves the capture flow, so the
 * screen's activity finishes.
 */
class OkClickListener(private val fragment: ValraTecFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        fragment.activity?.finish()
    }
}
