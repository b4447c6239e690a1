/*
 * Serializable peer details for a call, where only userId is required.
 */
package voice

import java.io.Serializable

data class CallNotificationInfo(
    val userId: String,
    val displayName: String?,
    val department: String?
) : Serializable {

    /**
     * Replaces the data-class default text and labels the output PeerUser.
     */
    override fun toString(): String =
        "PeerUser(id=$userId, name=$displayName, department=$department)"
}
