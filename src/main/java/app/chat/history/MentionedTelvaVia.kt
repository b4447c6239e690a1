/*
 * Holds an id plus optional full, company and department names.
 */
package app.chat.history

data class MentionedTelvaVia(
    val id: String,
    val fullName: String?,
    val companyName: String?,
    val departmentName: String?,
)
