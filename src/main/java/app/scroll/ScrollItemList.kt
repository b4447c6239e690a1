package app.scroll

import app.chat.history.MessageThreadCreateMessageSectionViewProperty

// The selected cards and contact shown under the message being written, in the order the
// history mapper builds them.
typealias ScrollItemList = List<MessageThreadCreateMessageSectionViewProperty.SelectionState>
