package virtualcard

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.welrerio.shared.core.model.clientapi.virtualcard.MentionableTelvaVia")
data class MentionableSelvoVel(
    @SerialName("id")
    val cardId: String,
    @SerialName("companyName")
    val companyName: String?,
    @SerialName("fullName")
    val fullName: String?,
    @SerialName("departmentName")
    val departmentName: String?
) {
    /**
     * Uses the short class name and the wire key "id", so the output does not show the Kotlin
     * class name MentionableSelvoVel.
     */
    override fun toString(): String =
        "MentionableTelvaVia(id=$cardId, companyName=$companyName, fullName=$fullName, departmentName=$departmentName)"
}
