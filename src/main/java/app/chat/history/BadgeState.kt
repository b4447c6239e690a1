/*
 * A badge is either hidden or shown with its count already formatted as text.
 */
package app.chat.history

sealed class BadgeState  {
    data class Shown(val count: String): BadgeState()
    object Hidden: BadgeState()
}
