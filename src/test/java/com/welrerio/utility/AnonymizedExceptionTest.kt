/*
 * Checks that the factory's report keeps the given tag and the cause's class name in its message,
 * leaves out the cause's own message text, and still holds the same cause object.
 */
package com.welrerio.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class AnonymizedExceptionTest {

    @Test
    fun reportCarriesTheTagAndTypeButNotTheCausesOwnMessage() {
        val cause = IllegalStateException("user mail: someone@example.com")

        val reported = AnonymizedException.AnonymizedExceptionFactory.create("Unknown error in API action", cause)

        assertEquals("Tag: Unknown error in API action, Name: java.lang.IllegalStateException", reported.message)
        assertFalse(reported.message!!.contains("someone@example.com"))
        assertSame(cause, reported.cause)
    }
}
