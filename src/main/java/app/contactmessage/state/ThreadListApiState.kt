/*
 * Models the loading lifecycle of the paged thread list: two first-page states and a license
 * error, all without data, plus Success2, which holds the loaded page. Success2 also tracks its
 * own paging, highlighting and in-progress message ids, and can resolve a message by its ids. The
 * nested sealed classes keep paging and highlight status inside the success case, so they exist
 * only once data is loaded.
 */
package app.contactmessage.state

import app.navigation2.PageNumber
import com.welrerio.domain.entity.ContactMessage
import com.welrerio.domain.entity.ThreadId
import com.welrerio.domain.entity.UserId

sealed class ThreadListApiState {
    object FirstPageLoading : ThreadListApiState() {
        override fun equals(other: Any?): Boolean = other is FirstPageLoading
        override fun hashCode(): Int = 1493045555
        override fun toString(): String = "FirstPageLoading"
    }

    object FirstPageError : ThreadListApiState() {
        override fun equals(other: Any?): Boolean = other is FirstPageError
        override fun hashCode(): Int = -715418689
        override fun toString(): String = "FirstPageError"
    }

    object NoLicenseError : ThreadListApiState() {
        override fun equals(other: Any?): Boolean = other is NoLicenseError
        override fun hashCode(): Int = 939861630
        override fun toString(): String = "NoLicenseError"
    }

    /**
     * processingDeleteMessageIds keys each entry by thread id and message id together, so equal
     * message ids in different threads stay distinct, while processingReactionMessageIds uses the
     * message id alone.
     */
    data class Success2(
        val pageNumber: PageNumber,
        val hasNextPage: Boolean,
        val items: List<Tracker>,
        val pagingState: PagingState,
        val formHighlightingState: FormHighlightingState,
        val processingReactionMessageIds: Set<String>,
        val processingDeleteMessageIds: Set<Pair<ThreadId, String>>,
        val myUserId: UserId,
    ) : ThreadListApiState() {

        /**
         * Tracks the loading of later pages independently of the first-page states, which the
         * outer sealed class covers.
         */
        sealed class PagingState {
            object PagingLoading : PagingState() {
                override fun equals(other: Any?): Boolean = other is PagingLoading
                override fun hashCode(): Int = 1813037554
                override fun toString(): String = "Loading"
            }

            object PagingError : PagingState() {
                override fun equals(other: Any?): Boolean = other is PagingError
                override fun hashCode(): Int = 1586587710
                override fun toString(): String = "Error"
            }

            object PagingNotLoading : PagingState() {
                override fun equals(other: Any?): Boolean = other is PagingNotLoading
                override fun hashCode(): Int = 1683187315
                override fun toString(): String = "NotLoading"
            }
        }

        sealed class FormHighlightingState {
            object FormHighlightNone : FormHighlightingState() {
                override fun equals(other: Any?): Boolean = other is FormHighlightNone
                override fun hashCode(): Int = 907526024
                override fun toString(): String = "None"
            }

            /**
             * A plain class with hand-written equals and hashCode over threadId, so two instances
             * for the same thread compare equal and hash alike, as a data class would, but without
             * copy or component functions.
             */
            class Highlighted(val threadId: ThreadId) : FormHighlightingState() {
                override fun equals(other: Any?): Boolean =
                    this === other || (other is Highlighted && threadId == other.threadId)
                override fun hashCode(): Int = threadId.hashCode()
                override fun toString(): String = "Highlighted(threadId=$threadId)"
            }
        }

        /**
         * Resolves a message in two passes: first a thread whose id string equals
         * threadId.toString() and whose representative message has messageId, then the latest
         * replies of all matching threads in list order. For example, with thread t1 represented
         * by m1 and with replies m2 and m3, asking for m3 misses the first pass and returns m3
         * from the second; an unknown thread or id yields null.
         */
        fun findMessage(threadId: ThreadId, messageId: String): ContactMessage? {
            val representingMessage = items.firstOrNull {
                it.thread.threadId == threadId.toString() && it.thread.representativeMessage.messageId == messageId
            }
                ?.thread
                ?.representativeMessage

            // A representative match wins over any reply with the same id, because the reply lists
            // are not searched once this returns.
            if (representingMessage != null) {
                return representingMessage
            }

            // Otherwise search the latest replies of every thread with the given id.
            return items
                .filter { it.thread.threadId == threadId.toString() }
                .firstNotNullOfOrNull { item ->
                    item.thread.latestReplyMessages.find { it.messageId == messageId }
                }
        }

        /**
         * Prints every constructor property, under the label Success.
         */
        override fun toString(): String =
            "Success(pageNumber=$pageNumber, hasNextPage=$hasNextPage, items=$items, pagingState=$pagingState" +
                ", formHighlightingState=$formHighlightingState, processingReactionMessageIds=$processingReactionMessageIds" +
                ", processingDeleteMessageIds=$processingDeleteMessageIds, myUserId=$myUserId)"
    }
}
