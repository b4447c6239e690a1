/*
 * Sends a long press on a phone field to the holder's onTelTextLongClick.
 */
package app.userdetail.telvavia

import android.view.View
import app.userdetail.usecase.TelType

internal class TelLongClickListener(private val viewHolder: UserDetailTelvaViaViewHolder, private val value: String, private val type: TelType) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        viewHolder.onTelTextLongClick.onTelLongClick(value, type)
        // Returning true consumes the long press, so Android does not also run a click for it.
        return true
    }
}
