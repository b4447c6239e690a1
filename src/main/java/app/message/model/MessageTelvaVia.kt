/*
 * Serializable holder of a TelvaVia id, its name and optional company, department and title.
 */
package app.message.model

import com.welrerio.domain.entity.Name
import java.io.Serializable

data class MessageTelvaVia(
    val telvaViaId: String,
    val name: Name,
    val companyName: String?,
    val departmentName: String?,
    val title: String?
) : Serializable
