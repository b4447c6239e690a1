/*
 * Styles a call-history row from its CallHistoryType ordinal. setCallTypeIcon picks the incoming,
 * outgoing or missed drawable, or hides the icon; setCallTypeTextColor makes ordinal 2 red and the
 * rest black.
 */
package app.viewmodel

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calllog.model.CallHistoryType
import com.welrerio.R
import kotlin.NoWhenBranchMatchedException

/**
 * Call-type icon and name colour of the call-history rows.
 */
object CallTypeViews {

    @JvmStatic
    fun setCallTypeIcon(view: ImageView, callType: CallHistoryType) {
        // Branches on ordinal, so reordering the enum's constants changes which icon shows.
        // Ordinal 3 clears and hides the view instead, and any other ordinal throws.
        val icon = when (callType.ordinal) {
            0 -> R.drawable.call_history_ic_incoming_call
            1 -> R.drawable.call_history_ic_outgoing_call
            2 -> R.drawable.call_history_ic_missed_call
            3 -> {
                view.setImageDrawable(null)
                view.visibility = View.GONE
                return
            }
            else -> throw NoWhenBranchMatchedException()
        }
        // Restores visibility because a view hidden earlier by the ordinal 3 branch would
        // otherwise stay gone.
        view.visibility = View.VISIBLE
        view.setImageDrawable(ContextCompat.getDrawable(view.context, icon))
    }

    @JvmStatic
    fun setCallTypeTextColor(view: TextView, callType: CallHistoryType) {
        // Ordinal 2, which gets the missed-call icon, is red; ordinals 0, 1 and 3 are black, and
        // any other throws.
        val color = when (callType.ordinal) {
            0, 1 -> R.color.black
            2 -> R.color.welrerio_passion_red
            3 -> R.color.black
            else -> throw NoWhenBranchMatchedException()
        }
        view.setTextColor(ContextCompat.getColor(view.context, color))
    }
}
