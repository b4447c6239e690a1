/*
 * Sends a click on a phone field to the holder's onTelTextClick with the number and TelType
 * captured at construction.
 */
package app.userdetail.telvavia

import android.view.View
import app.userdetail.usecase.TelType

internal class TelClickListener(private val viewHolder: UserDetailTelvaViaViewHolder, private val value: String, private val type: TelType) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.onTelTextClick.onTelClick(value, type)
    }
}
