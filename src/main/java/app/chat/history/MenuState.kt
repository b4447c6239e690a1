/*
 * Either a list of menu types to show, or no menu at all.
 */
package app.chat.history

import app.scroll.MenuTypeList

sealed class MenuState {
    data class Shown(
        val menuTypes: MenuTypeList,
    ) : MenuState()

    data object Hidden : MenuState()
}
