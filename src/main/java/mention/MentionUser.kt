/*
 * Re-exports the mention user type under this package's name.
 */
package mention

typealias MentionUser = app.mention.MentionUser
