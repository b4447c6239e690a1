package app.contacts.presentation

import app.contacts.following.ContactFilterMode

/**
 * Maps the filter mode to the state of the filter panel.
 */
interface ViewStateMapper {
    fun map(state: ContactFilterMode): ViewState
}
