package app.ui.callbacks2

import android.view.View
import app.home.SelectVirtualCardChannelDialog

/** Click listener whose [kind] selects the channel action run against [target]. */
class ChannelClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                // The virtual card registration channel was picked; the dialog closes either way.
                val dialog = target as SelectVirtualCardChannelDialog
                dialog.listener?.onVirtualCardRegistrationSelected()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
