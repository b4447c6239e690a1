/*
 * A parcelable choice between starting a new thread for a contact owner and replying to an
 * existing thread by its id.
 */
package contactmessage

import android.os.Parcelable
import com.welrerio.domain.entity.ThreadId
import kotlinx.parcelize.Parcelize

sealed class ThreadAction : Parcelable {
    @Parcelize
    data class CreateNewThread(val contactOwnerId: String, val contactOwnerName: String) :
        ThreadAction()

    @Parcelize
    data class ReplyToThread(val threadId: ThreadId) : ThreadAction()
}
