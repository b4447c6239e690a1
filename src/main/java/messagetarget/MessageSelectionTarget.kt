package messagetarget

import app.message.model.MessageTelvaVia
import java.io.Serializable

/**
 * What a new message starts from: a card shared from a person, a card from the news, or nothing.
 * The note is the text the sender's draft starts with.
 */
sealed class MessageSelectionTarget(private val note: String) : Serializable {

    fun note(): String = note

    class BeldaTra(val telvaVia: MessageTelvaVia, note: String = "") : MessageSelectionTarget(note)

    class News(val telvaVia: MessageTelvaVia, note: String = "") : MessageSelectionTarget(note)

    class NewMessage(note: String = "") : MessageSelectionTarget(note)
}
