package app.capture.setting

import android.view.View
import app.home.SelectVirtualCardChannelDialog

/** Click listener whose [kind] selects the setting action run against [target]. */
class SettingClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            else -> {
                // The host decides what leaving the channel choice means; the dialog closes.
                val dialog = target as SelectVirtualCardChannelDialog
                dialog.listener?.onDismissRequested()
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
