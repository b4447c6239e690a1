package messaging

import app.message.common.ContactShareMenuState
import app.message.common.MenuStateAction
import screeninstance.Dispatcher

/**
 * Enables or disables a share screen's send menu: it is enabled while the typed message has text.
 */
class ContactShareMenuActionCreator(val dispatcher: Dispatcher) {

    fun enableMenu() {
        dispatcher.dispatch(MenuStateAction(ContactShareMenuState(true)))
    }

    fun updateMenuStatus(text: String) {
        dispatcher.dispatch(MenuStateAction(ContactShareMenuState(text.isNotBlank())))
    }
}
