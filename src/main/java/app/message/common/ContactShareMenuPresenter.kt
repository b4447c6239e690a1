/*
 * Builds contact share menu states and dispatches each one as a menu state action, for the menu
 * store to reduce.
 */
package app.message.common

import screeninstance.Dispatcher

internal class ContactShareMenuPresenter(private val dispatcher: Dispatcher) {

    fun enableMenu() {
        val contactShareMenuState = ContactShareMenuState(isMenuEnabled = true)
        val menuStateAction = MenuStateAction(contactShareMenuState)
        dispatcher.dispatch(menuStateAction)
    }

    /**
     * The menu is enabled only when the message text is non-empty, so an empty string disables it.
     */
    fun updateMenuForMessage(message: String) {
        val contactShareMenuState = ContactShareMenuState(isMenuEnabled = message.isNotEmpty())
        val menuStateAction = MenuStateAction(contactShareMenuState)
        dispatcher.dispatch(menuStateAction)
    }
}
