/*
 * Models an attachment in one of two parcelable states, uploading or uploaded with an id; each
 * state derives its type from the file name.
 */
package app.contact.viewstate

import android.os.Parcelable
import com.welrerio.domain.entity.Contact
import kotlinx.parcelize.Parcelize

sealed interface Attachment : Parcelable {
    val fileName: String

    val type: Contact.Attachment.Type

    @Parcelize
    data class Uploading(
        override val fileName: String
    ) : Attachment {
        /**
         * Recomputed from fileName on each read, so it is neither stored nor parceled.
         */
        override val type
            get() = Contact.Attachment.Type.from(fileName)
    }


    @Parcelize
    data class Uploaded(
        val attachmentId: String,
        override val fileName: String
    ) : Attachment {
        override val type
            get() = Contact.Attachment.Type.from(fileName)
    }
}
