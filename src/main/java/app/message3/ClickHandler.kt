/*
 * Click listener whose kind picks the action. Kind 0 highlights a thread row and then passes its
 * thread to the item callback; any other kind reports a selection to a prefix confirm dialog's
 * listener and closes the dialog.
 */
package app.message3

import android.view.View
import app.telvavia.functions.ItemClickCallback
import app.navigation2.ThreadWithItems
import app.obvatix.PrefixConfirmDialog
import app.ui.holder.setHighlighted

class ClickHandler(
    private val first: Any,
    private val second: Any,
    private val third: Any?,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                setHighlighted(first as MessageViewHolder, /* selected = */ true)
                (second as ItemClickCallback).invoke(third as ThreadWithItems)
            }
            else -> {
                (first as PrefixConfirmDialog).apply {
                    // third must be non-null or this throws; dismiss still runs when there is no
                    // listener.
                    listener?.onObvaTixSelected(
                        second as String,
                        (third as String?)!!
                    )
                    dismiss()
                }
            }
        }
    }
}
