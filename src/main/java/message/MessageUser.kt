/*
 * Serializable user record holding identity fields, display fields and an optional image update
 * time.
 */
package message

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding requires every key; only lastImageUpdateTime accepts null.
 */
@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.model.message.MessageUser")
data class MessageUser(
    val userId: String,
    val ucompanyId: String,
    val name: String,
    val udepartmentName: String,
    val lastImageUpdateTime: String?
)
