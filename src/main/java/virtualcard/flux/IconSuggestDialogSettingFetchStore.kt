/*
 * Holds the latest icon-suggest dialog visibility for one screen instance. Each
 * VirtualCardIconSuggestDialogSettingFetchAction replaces the state with its payload, and every
 * other action is ignored.
 */
package virtualcard.flux

import action.Action
import state.IconSuggestDialogVisibility
import fluxcore.Dispatcher
import fluxcore.FluxStore
import fluxcore.ScreenInstanceId

class IconSuggestDialogSettingFetchStore(dispatcher: Dispatcher, screenInstanceId: ScreenInstanceId) : FluxStore<IconSuggestDialogVisibility>(dispatcher, screenInstanceId) {
    override fun onAction(action: Action) {
        when (action){
            is VirtualCardIconSuggestDialogSettingFetchAction -> { setState(action.payload) }
        }
    }
}
