/*
 * Wraps message text and refuses to build unless its length is between 1 and 4000 characters;
 * toString gives the raw text.
 */
package app.message.model

data class MessageBody(val value: String) {

    init {
        // An empty string fails here too, and require throws IllegalArgumentException with both
        // lengths in the message.
        require(value.length in 1..POLICY_BODY_LENGTH_LIMIT) {
            "MessageBody must satisfy the policy." + " limit length is $POLICY_BODY_LENGTH_LIMIT, but actual is ${value.length}"
        }
    }

    override fun toString(): String {
        return value
    }

    companion object {
        private const val POLICY_BODY_LENGTH_LIMIT = 4000
    }
}
