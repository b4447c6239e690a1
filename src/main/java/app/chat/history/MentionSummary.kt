/*
 * Models a mention summary as either a single name or a first user's name plus a count of the
 * others and the mentioned user list. Both cases are plain classes with hand-written equals,
 * hashCode and toString over every constructor property, so they compare by value like data
 * classes.
 */
package app.chat.history

import message.MessageUser as MessageUser2

sealed class MentionSummary {
    class Single(
        val name: String,
    ) : MentionSummary() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Single) return false
            if (name != other.name) return false
            return true
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String {
            return "Single(name=$name)"
        }
    }

    class Multiple(
        val firstUserName: String,
        val remainingUserCount: Int,
        val mentionedUsers: List<MessageUser2>,
    ) : MentionSummary() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Multiple) return false
            if (firstUserName != other.firstUserName) return false
            if (remainingUserCount != other.remainingUserCount) return false
            // List equality is element by element and order-sensitive, so the same users in
            // another order make two summaries unequal.
            if (mentionedUsers != other.mentionedUsers) return false
            return true
        }

        /**
         * Folds the fields with factor 31 in declaration order, matching equals so equal summaries
         * hash alike.
         */
        override fun hashCode(): Int {
            var result = firstUserName.hashCode()
            result = 31 * result + remainingUserCount
            result = 31 * result + mentionedUsers.hashCode()
            return result
        }

        override fun toString(): String {
            return "Multiple(firstUserName=$firstUserName, remainingUserCount=$remainingUserCount, mentionedUsers=$mentionedUsers)"
        }
    }
}
