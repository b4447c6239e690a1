package messagescreen

/** The message list's thread row holder under the name its adapter imports. */
typealias MessageThreadViewHolder = app.message3.MessageViewHolder
