/*
 * Models what a message selection starts from: default text alone, text plus a TelvaVia, or a
 * TelvaVia built from a Person, all Serializable.
 */
package app.message.model

import com.welrerio.domain.entity.Person
import java.io.Serializable

sealed class MessageSelectionTarget : Serializable {

    abstract val defaultText: String

    data class TextWithMessageTelvaVia(
        override val defaultText: String,
        val telvaVia: MessageTelvaVia,
    ) : MessageSelectionTarget()
    data class DefaultTextOnly(override val defaultText: String) : MessageSelectionTarget() {
        /**
         * The no-argument form gives an empty default text.
         */
        constructor() : this("")
    }

    class PersonTelvaViaText(person: Person) :
        MessageSelectionTarget() {
        override val defaultText: String = ""
        /**
         * Built once at construction from the person's fields, with the id taken from
         * person.owner.telvaVia.
         */
        val telvaVia: MessageTelvaVia = MessageTelvaVia(
            telvaViaId = person.owner.telvaVia.telvaViaId,
            name = person.name,
            companyName = person.companyName,
            departmentName = person.departmentName,
            title = person.title
        )
    }
}
