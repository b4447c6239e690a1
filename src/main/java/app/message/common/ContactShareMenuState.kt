/*
 * Holds whether the contact share menu is enabled, which is false by default.
 */
package app.message.common

data class ContactShareMenuState(
    val isMenuEnabled: Boolean = false
)
