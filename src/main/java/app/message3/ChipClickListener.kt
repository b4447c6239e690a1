package app.message3

import android.view.View
import app.message.common.MessageUserModel

/**
 * The remove icon of a selected-user chip: a tap hands the chip's user to the deselect handler.
 */
class ChipClickListener(
    private val onDeselect: (Any?) -> Any?,
    private val user: MessageUserModel,
) : View.OnClickListener {
    override fun onClick(v: View) {
        onDeselect(user.messageUser)
    }
}
