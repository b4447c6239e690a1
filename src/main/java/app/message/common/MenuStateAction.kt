/*
 * Carries a new contact share menu state to the menu store.
 */
package app.message.common

import event.PayloadAction

internal class MenuStateAction(override val payload: ContactShareMenuState) : PayloadAction<ContactShareMenuState>
