/*
 * Holds one contact's data as a serializable value, along with views derived from the stored
 * fields. The attachment type, file extension and id wrapper are computed from the stored strings
 * on each access. The start text joins the date and the optional time. Attachment classification
 * goes from fileName through Type.from to one of four singleton objects, and only Pdf and Other
 * carry the Downloadable marker. Nothing is cached, so every read recomputes from the constructor
 * values.
 */
package com.welrerio.domain.entity

import com.welrerio.domain.constant.ContactImportance
import com.welrerio.domain.constant.ContactType
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json
import app.util7.DateFormats

data class Contact(
    val id: String,
    val type: ContactType,
    val owner: ContactOwner,
    val registeredTime: String,
    val startDate: Date,
    val startTime: Date?,
    val endDate: Date?,
    val endTime: Date?,
    val isPrivate: Boolean,
    val importance: ContactImportance,
    val updatable: Boolean,
    val internalAttendees: List<InternalAttendee>,
    val externalAttendees: List<ObvaTec>,
    val caption: String?,
    val title: String?,
    val location: String?,
    val memo: String?,
    val categoryIds: List<String> = emptyList(),
    val reaction: Reaction,
    val messageThreadCount: Int,
    val contactViewerLink: String,
    val attachments: List<Attachment>,
) : Serializable {

    fun hasAttachment() = attachments.isNotEmpty()

    data class Reaction(
        val ownReactionType: Type,
        val reactionCounts: List<ReactionCount>
    ): Serializable {
        enum class Type {
            NONE,
            LIKE
        }
    }

    data class ReactionCount(
        val reactionType: Reaction.Type,
        val count: Int,
    ): Serializable

    data class Attachment(
        @Json(name = "attachmentId") private val _attachmentId: String,
        val fileName: String,
    ): Serializable {
        val attachmentId: AttachmentId get() = AttachmentId(_attachmentId)

        /**
         * Text after the last dot, or empty when there is no dot; for example "a.b.PNG" gives
         * "PNG" and "readme" gives "".
         */
        val fileExtension: String get() = fileName.substringAfterLast('.', "")

        val type: Type get() = Type.from(fileName)

        sealed class Type {
            companion object {
                /**
                 * Checks suffixes ignoring case, in the order image, video, PDF, and the first
                 * match wins. "clip.MOV" gives Video, and "x.jpeg.pdf" gives Pdf because only the
                 * end counts. Names with no listed suffix, including ones with no dot, give Other.
                 */
                fun from(fileName: String) =
                    when {
                        // 画像
                        fileName.endsWith(suffix = ".jpeg", ignoreCase = true)
                                || fileName.endsWith(suffix = ".jpg", ignoreCase = true)
                                || fileName.endsWith(suffix = ".png", ignoreCase = true)
                                || fileName.endsWith(suffix = ".gif", ignoreCase = true)
                                || fileName.endsWith(suffix = ".heic", ignoreCase = true)
                                || fileName.endsWith(suffix = ".webp", ignoreCase = true)
                        -> Image
                        // 動画
                        fileName.endsWith(suffix = ".mp4", ignoreCase = true)
                                || fileName.endsWith(suffix = ".wmv", ignoreCase = true)
                                || fileName.endsWith(suffix = ".flv", ignoreCase = true)
                                || fileName.endsWith(suffix = ".avi", ignoreCase = true)
                                || fileName.endsWith(suffix = ".webm", ignoreCase = true)
                                || fileName.endsWith(suffix = ".mpeg", ignoreCase = true)
                                || fileName.endsWith(suffix = ".mpg", ignoreCase = true)
                                || fileName.endsWith(suffix = ".mkv", ignoreCase = true)
                                || fileName.endsWith(suffix = ".mov", ignoreCase = true)
                        -> Video
                        // PDF
                        fileName.endsWith(suffix = ".pdf", ignoreCase = true) -> Pdf
                        else -> Other
                    }
            }

            // Marker that only Pdf and Other implement; Image and Video do not, so an "is
            // Downloadable" check picks out the first two.
            sealed interface Downloadable

            object Image : Type()

            object Video : Type()

            object Pdf : Type(), Downloadable

            object Other : Type(), Downloadable
        }
    }

    /**
     * The date alone when startTime is null, otherwise the date and the time joined by one space.
     */
    val startDateTimeString: String
        get() = if (startTime != null)
            DateFormats.formatDate(startDate) + " " + DateFormats.formatTime(startTime)
        else
            DateFormats.formatDate(startDate)
}
