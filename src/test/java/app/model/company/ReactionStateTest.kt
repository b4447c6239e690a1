/*
 * Checks how ReactionState builds its count text from the user's own reaction and the total, using
 * string resources through ReactionResolver. It also checks how changing the own reaction moves
 * the total. The factory returns the shared NoReactionState for a zero total and an Exist state
 * otherwise.
 */
package app.model.company

import androidx.test.core.app.ApplicationProvider
import com.welrerio.domain.entity.Contact.Reaction.Type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReactionStateTest {
    private val resolver = ReactionState.ReactionResolver(ApplicationProvider.getApplicationContext())

    @Test
    fun theCountTextLeavesOutTheUsersOwnLike() {
        val factory = ReactionState.ReactionStateFactory
        // A zero total gives NoReactionState even when the own type is LIKE.
        assertSame(ReactionState.NoReactionState, factory.createFromReactionCounts(Type.LIKE, 0, resolver))
        assertEquals("3 likes", (factory.createFromReactionCounts(Type.NONE, 3, resolver) as ReactionState.Exist).reactionCountText)
        assertEquals("You liked this", (factory.createFromReactionCounts(Type.LIKE, 1, resolver) as ReactionState.Exist).reactionCountText)
        // A total of 4 that includes the user's own like reads as the user and 3 others. With a
        // total of 1, the own like is all there is.
        assertEquals("You and 3 others", (factory.createFromReactionCounts(Type.LIKE, 4, resolver) as ReactionState.Exist).reactionCountText)
    }

    @Test
    fun changingTheOwnReactionMovesTheTotalByOne() {
        val liked = ReactionState.Exist("", Type.LIKE, 5)
        assertEquals(5, liked.countAfterChange(Type.LIKE))
        // From LIKE, keeping LIKE leaves 5 and moving to NONE drops it to 4. From no reaction, a
        // LIKE gives 1.
        assertEquals(4, liked.countAfterChange(Type.NONE))
        assertEquals(1, ReactionState.NoReactionState.countAfterChange(Type.LIKE))
    }
}
