/*
 * Records through the use case that the tooltip has been shown, then dispatches HideToolTipAction.
 * When no save is requested it does nothing, not even the dispatch.
 */
package dorvefen.flux

import app.contactlist.usecase.ContactListUseCase
import app.store.ActionDispatcher

class HideToolTipActionCreator constructor(
    private val gateway: ContactListUseCase,
    private val store: ActionDispatcher,
) {
    // ActionCreator
    suspend fun execute(shouldSaveShownFlag: Boolean) {
        if (shouldSaveShownFlag.not()) return

        with(gateway) {
            storeToolTipVisibleFlag()
        }

        store.dispatch(HideToolTipAction)
    }

}
