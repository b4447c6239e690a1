/*
 * Checks fromReactions, which turns a message's reaction list into a ReactionCount: either the
 * LIKE count as text or Hidden.
 */
package app.chat.history

import com.welrerio.domain.constant.MessageReactionType
import message.MessageReaction
import org.junit.Assert.assertEquals
import org.junit.Test

class ReactionCountsTest {

    @Test
    fun likeCountIsShownUpTo99AndCappedAbove() {
        assertEquals(ReactionCount.Shown("42"), fromReactions(listOf(MessageReaction(MessageReactionType.LIKE, 42))))
        assertEquals(ReactionCount.Shown("99"), fromReactions(listOf(MessageReaction(MessageReactionType.LIKE, 99))))
        // Counts above 99 become the fixed text "99+", so 150 shows as "99+" while 99 is shown as
        // itself.
        assertEquals(ReactionCount.Shown("99+"), fromReactions(listOf(MessageReaction(MessageReactionType.LIKE, 150))))
    }

    @Test
    fun noLikeEntryOrZeroLikesIsHidden() {
        assertEquals(ReactionCount.Hidden, fromReactions(emptyList()))
        // Only a LIKE entry is counted: a NONE entry with 5 still hides the count, and so does
        // LIKE with 0.
        assertEquals(ReactionCount.Hidden, fromReactions(listOf(MessageReaction(MessageReactionType.NONE, 5))))
        assertEquals(ReactionCount.Hidden, fromReactions(listOf(MessageReaction(MessageReactionType.LIKE, 0))))
    }
}
