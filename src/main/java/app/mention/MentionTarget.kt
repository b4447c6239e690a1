/*
 * Either New, carrying initial mention users, or Reply, carrying a threadId.
 */
package app.mention

sealed class MentionTarget {
    data class New(val initialMentionUsers: ArrayList<MentionUser>) : MentionTarget()
    data class Reply(val threadId: String) : MentionTarget()
}
