/*
 * A user to mention: userId, name and udepartmentName, all strings.
 */
package app.mention

data class MentionUser(
    val userId: String,
    val name: String,
    val udepartmentName: String
)
