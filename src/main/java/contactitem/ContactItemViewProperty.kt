/*
 * Holds the display data for one contact list row, with dates, attendees and owner info held as
 * ready-made text. The sealed classes split attendee and like-reaction display into fixed cases,
 * so a `when` over them can be exhaustive. The visibility flags sit apart from the texts they
 * control.
 */
package contactitem

import com.welrerio.domain.entity.ContactId

import app.auth.UserId
import kotlinx.datetime.Instant
import o50.ContactType2

/**
 * Suppresses the long-parameter-list check for the thirteen constructor properties.
 */
@Suppress("LongParameterList")
data class ContactItemViewProperty(
    val id: ContactId,
    val caption: String,
    val contactType: ContactType2,
    val startDateTimeText: String,
    val isExternalAttendeesVisible: Boolean,
    val externalAttendeesText: AttendeesState,
    val ownerInfoText: OwnerInfoText,
    val ownerUserIconFetchInfo: OwnerUserIconFetchInfo,
    val isLikeReactionVisible: Boolean,
    val likeReactionText: LikeReactionState,
    val isMessageReactionVisible: Boolean,
    val messageThreadCount: Int,
    val isAttachmentIconVisible: Boolean,
) {

    sealed class AttendeesState {
        data object AttendeesNone : AttendeesState() {
            /**
             * Overridden so that this object prints as None rather than AttendeesNone.
             */
            override fun toString(): String = "None"
        }

        data class AttendeesOnlyOne(val attendee: String) : AttendeesState()

        /**
         * The counts here are Strings, unlike the Int counts in LikeReactionState.
         */
        data class AttendeesOneAndOthers(val attendee: String, val count: String) : AttendeesState()

        data class AttendeesCount(val count: String) : AttendeesState()
    }

    data class OwnerUserIconFetchInfo(
        val userId: UserId,
        val lastImageUpdateTime: Instant?,
    )

    data class OwnerInfoText(val concated: String)

    sealed class LikeReactionState {
        data object LikeReactionNone : LikeReactionState() {
            override fun toString(): String = "None"
        }

        data object LikeReactionOnlyYou : LikeReactionState()

        data class LikeReactionCount(val count: Int) : LikeReactionState()

        /**
         * Holds the same Int as LikeReactionCount, so only the subtype tells the two cases apart.
         */
        data class LikeReactionCountAndOthers(val count: Int) : LikeReactionState()
    }
}
