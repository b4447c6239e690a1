package app.state

import app.contact.view.ActionMenu
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The action menu a news action sheet shows. The sheet's host replaces [value] to change or hide
 * the menu while the sheet is open.
 */
class MessageActionViewModel(initial: ActionMenu) {
    val state = MutableStateFlow(initial)

    var value: ActionMenu
        get() = state.value
        set(value) {
            state.value = value
        }
}
