/*
 * Sends a click on an email field to the holder's onEmailTextClick with the value, type and tag
 * captured at construction.
 */
package app.userdetail.telvavia

import android.view.View

internal class EmailClickListener(private val viewHolder: UserDetailTelvaViaViewHolder, private val value: String, private val type: String?, private val tag: String?) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.onEmailTextClick.onEmailClick(value, type, tag)
    }
}
