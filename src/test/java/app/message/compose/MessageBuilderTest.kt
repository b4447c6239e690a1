/*
 * Checks MessageBuilder.buildMessage at its three limits, each probed at the limit and one past
 * it. A valid result carries the body and the card and user id lists. An invalid result carries
 * three flags in the order body, cards, mentions, with false marking the limit that failed.
 * Numbered helper cards and users let ids be checked by position.
 */
package app.message.compose

import app.message.common.MessageValidationState
import app.message.model.MessageBody
import com.welrerio.domain.constant.TelvaViaEntryStatus
import com.welrerio.domain.entity.ContactMessageUser
import js.SelectedTelvaVia
import org.junit.Assert.assertEquals
import org.junit.Test

// The message limits the contact message editor rests on: a body of at most 4000 characters,
// at most 100 attached cards and at most 2000 mentioned colleagues, each limit inclusive.
class MessageBuilderTest {

    private fun cards(count: Int) = (1..count).map {
        // Only the second field, c1 to cN, reaches attachingTelvaViaIdList, as the first-id
        // assertion shows.
        SelectedTelvaVia("p$it", "c$it", null, null, null, null, null, TelvaViaEntryStatus.AVAILABLE)
    }

    private fun users(count: Int) = (1..count).map { ContactMessageUser("u$it", "User $it", null) }

    @Test
    fun aMessageAtEveryLimitIsValidAndCarriesTheIdsInOrder() {
        val body = "a".repeat(4000)
        // 4000 characters, 100 cards and 2000 users at once: each limit is inclusive, and meeting
        // all three together is still valid.
        val result = MessageBuilder.buildMessage(body, cards(100), users(2000))

        val valid = result as MessageValidationState.Valid
        assertEquals(MessageBody(body), valid.messageBody)
        assertEquals(100, valid.attachingTelvaViaIdList.size)
        assertEquals("c1", valid.attachingTelvaViaIdList.first())
        assertEquals("u2000", valid.mentionedColleagueIdList.last())
    }

    @Test
    fun oneOverAnyLimitIsInvalidAndNamesWhichLimitFailed() {
        // Each case breaks one limit by one and keeps the other two valid, so only one flag is
        // false. cards(0) in the last case also shows that zero cards are allowed.
        assertEquals(
            MessageValidationState.Invalid(false, true, true),
            MessageBuilder.buildMessage("a".repeat(4001), cards(1), users(1))
        )
        assertEquals(
            MessageValidationState.Invalid(true, false, true),
            MessageBuilder.buildMessage("hello", cards(101), users(1))
        )
        assertEquals(
            MessageValidationState.Invalid(true, true, false),
            MessageBuilder.buildMessage("hello", cards(0), users(2001))
        )
    }
}
