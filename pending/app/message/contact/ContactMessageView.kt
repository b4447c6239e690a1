package app.message.contact

import app.chat.history.ChatHistoryItem

/** The contact's message section: a tap on a history row goes to [listener], if one is attached. */
interface ContactMessageView {
    val listener: Listener?

    interface Listener {
        fun onItemSelected(item: ChatHistoryItem)
    }
}
