package app.contact.reply

import android.view.View

class ThreadLongClickListener2(private val model: ContactMessageBaseModel) : View.OnLongClickListener {
    /**
     * Reads viewProperty at click time. Returning true consumes the press, so no click follows.
     */
    override fun onLongClick(v: View): Boolean {
        model.listener.onMessageLongClick(model.viewProperty.threadId, model.viewProperty.messageId, model.viewProperty.author.userId)
        return true
    }
}
