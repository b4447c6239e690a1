/*
 * Decodes message envelopes made of a type field and a body object, both through
 * MessageBodySerializer and through SystemMessage's serializer. entry builds the envelope with the
 * fields every body has. The type-specific fields are appended inside the body.
 */
package app.serializer

import kotlinx.serialization.json.Json
import message.JoiningUserSystemMessage
import message.SystemMessage
import message.UserMessage2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageBodySerializerTest {

    /**
     * Unknown keys are skipped, so a failure below cannot come from a key the target class lacks.
     */
    private val json = Json { ignoreUnknownKeys = true }

    /**
     * extra is pasted inside the body right after postedTime, so it must start with a comma; an
     * empty extra leaves only the common fields.
     */
    private fun entry(type: String, extra: String = "") =
        """{"type":"$type","body":{"threadId":"t1","messageId":"m1","postedTime":"2024-05-01T10:00:00Z"$extra}}"""

    private val user = """{"userId":"u1","ucompanyId":"c1","name":"A","udepartmentName":"D","lastImageUpdateTime":null}"""

    // The fields each body type carries besides the ones every message has.
    private val joiningFields = ""","triggerUser":$user,"mentionedUsers":[]"""
    private val userFields =
        ""","author":$user,""" +
            """"text":"hi","editedTime":null,"mentionedUsers":null,"mentionedBizCards":null,"mentionedContactId":null,""" +
            """"unread":false,"reactions":[],"ownReactionType":"NONE""""

    @Test
    fun theTypeFieldPicksTheBodyClass() {
        val user = json.decodeFromString(MessageBodySerializer, entry("USER_MESSAGE", userFields))
        val joining = json.decodeFromString(SystemMessage.serializer(), entry("JOINING_USER_SYSTEM_MESSAGE", joiningFields))

        assertTrue(user is UserMessage2)
        assertEquals("m1", user.messageId)
        assertTrue(joining is JoiningUserSystemMessage)
        assertEquals("t1", joining.threadId)
    }

    @Test
    fun anUnknownTypeOrAMissingBodyFailsTheDecoding() {
        assertThrows(IllegalStateException::class.java) {
            // STAMP_MESSAGE with only the common fields has to fail, and so does an envelope with
            // a type and no body.
            json.decodeFromString(MessageBodySerializer, entry("STAMP_MESSAGE"))
        }
        assertThrows(IllegalStateException::class.java) {
            json.decodeFromString(MessageBodySerializer, """{"type":"USER_MESSAGE"}""")
        }
    }
}
